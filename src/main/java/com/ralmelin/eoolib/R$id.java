/*
 * Maps view id names to int ids; fields set at declaration are compile-time constants inlined into
 * callers, while the blank finals are filled by the static block and read at runtime.
 */
package com.ralmelin.eoolib;

public final class R$id {
    public static final int action_settings = 0x7f0900ec;
    public static final int button_listview = 0x7f090017;
    public static final int button_scrollview = 0x7f090018;
    public static final int button_webview = 0x7f090019;
    /**
     * This field and the eight other blank finals below must each be assigned exactly once in the
     * static block, or the class will not compile.
     */
    public static final int pull_to_load_footer_content;
    public static final int pull_to_load_footer_hint_textview;
    public static final int pull_to_load_footer_progressbar;
    public static final int pull_to_refresh_header_arrow;
    public static final int pull_to_refresh_header_content;
    public static final int pull_to_refresh_header_hint_textview;
    public static final int pull_to_refresh_header_progressbar;
    /**
     * Unlike its blank-final neighbours, this header id is set at declaration and so can be used
     * as a switch case label.
     */
    public static final int pull_to_refresh_header_text = 0x7f090092;
    public static final int pull_to_refresh_header_time;
    public static final int pull_to_refresh_last_update_time_text;
    public static final int pull_webview = 0x7f09008d;

    static {
        // Footer and header ids here are assigned out of numeric order, so no code may assume, for
        // example, that the progressbar id follows the hint textview id.
        pull_to_load_footer_content = 0x7f09008e;
        pull_to_load_footer_hint_textview = 0x7f090090;
        pull_to_load_footer_progressbar = 0x7f09008f;
        pull_to_refresh_header_arrow = 0x7f090096;
        pull_to_refresh_header_content = 0x7f090091;
        pull_to_refresh_header_hint_textview = 0x7f090093;
        pull_to_refresh_header_progressbar = 0x7f090097;
        pull_to_refresh_header_time = 0x7f090095;
        pull_to_refresh_last_update_time_text = 0x7f090094;
    }
}
