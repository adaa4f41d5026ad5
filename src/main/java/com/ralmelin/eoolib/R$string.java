/*
 * Maps string resource names to int ids for picture, pull-to-refresh, push-message-centre and
 * search text; literal-initialised fields are inlined into callers, while blank finals take their
 * values in the static block below.
 */
package com.ralmelin.eoolib;

public final class R$string {
    public static final int action_settings=0x7f05002f;
    public static final int app_name=0x7f05002e;
    public static final int hello_world=0x7f050030;
    public static final int picture_image_loading=0x7f05003e;
    public static final int picture_load_image_failed=0x7f05003d;
    public static final int picture_next_album=0x7f05004a;
    public static final int picture_previous_album=0x7f05004b;
    public static final int picture_save_fail=0x7f050049;
    public static final int picture_save_succeed=0x7f050048;
    public static final int pull_to_refresh_footer_hint_ready=0x7f050044;
    /**
     * These four header hint ids and pushmsg_center_no_more_msg are blank finals, so they are not
     * constant expressions and cannot be used where Java requires one, such as a switch case label
     * or an annotation value.
     */
    public static final int pull_to_refresh_header_hint_loading;
    public static final int pull_to_refresh_header_hint_normal;
    public static final int pull_to_refresh_header_hint_normal2;
    public static final int pull_to_refresh_header_hint_ready;
    /**
     * From here the pull_to_refresh fields are initialised at declaration again, so they behave as
     * inlined constants like those above.
     */
    public static final int pull_to_refresh_header_last_time = 0x7f050043;
    public static final int pull_to_refresh_network_error = 0x7f050047;
    public static final int pull_to_refresh_no_more_data = 0x7f050046;
    public static final int pull_to_refresh_refreshing_label = 0x7f050045;
    public static final int pushmsg_center_load_more_ongoing_text = 0x7f05003b;
    public static final int pushmsg_center_no_more_msg;
    public static final int pushmsg_center_pull_down_text = 0x7f050038;
    public static final int pushmsg_center_pull_down_update_time = 0x7f05003a;
    public static final int pushmsg_center_pull_release_text = 0x7f050039;
    public static final int pushmsg_center_pull_up_text = 0x7f050037;
    public static final int xsearch_loading = 0x7f05003c;

    static {
        // Each blank final declared above gets its only assignment here; leaving one out or
        // assigning it twice is a compile error.
        pull_to_refresh_header_hint_loading = 0x7f050042;
        pull_to_refresh_header_hint_normal = 0x7f05003f;
        pull_to_refresh_header_hint_normal2 = 0x7f050040;
        pull_to_refresh_header_hint_ready = 0x7f050041;
        pushmsg_center_no_more_msg = 0x7f050036;
    }
}
