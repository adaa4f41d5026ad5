/*
 * Maps dimension resource names to int ids; each field is a static final int set from a literal,
 * so it is a compile-time constant that javac copies into every class that reads it.
 */
package com.ralmelin.eoolib;

public final class R$dimen {
    /**
     * Because of that inlining, changing a value here has no effect on a caller until the caller
     * is recompiled too.
     */
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int activity_vertical_margin=0x7f070001;
    public static final int button_margin=0x7f07000a;
    public static final int common_line_width=0x7f070009;
    public static final int pciture_view_pager_margin=0x7f07000b;
    public static final int picture_action_bar_button_margin=0x7f07000c;
    public static final int picture_action_bar_height=0x7f07000d;
    /**
     * The values do not follow field order, so code must refer to each dimension by name and never
     * by offset from a neighbouring id.
     */
    public static final int picture_action_bar_page_index_text_size=0x7f070017;
    public static final int picture_album_column_margin=0x7f070014;
    public static final int picture_album_item_title_height=0x7f070016;
    public static final int picture_album_text_margin=0x7f070013;
    public static final int picture_album_title_text_size=0x7f07000f;
    public static final int picture_album_top_margin=0x7f070015;
    public static final int picture_album_view_margin=0x7f070011;
    public static final int picture_album_view_margin_bottom=0x7f070012;
    public static final int picture_count_text_size=0x7f070010;
    public static final int picture_loading_text_top_margin=0x7f070019;
    public static final int picture_pull_to_refresh_footer_height=0x7f07001d;
    public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f07001b;
    public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f07001c;
    public static final int picture_pull_to_refresh_loading_text_size=0x7f07001a;
    public static final int picture_reload_text_size=0x7f07000e;
    public static final int picture_user_guide_margin=0x7f070018;
}
