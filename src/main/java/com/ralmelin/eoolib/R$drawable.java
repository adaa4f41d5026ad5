/*
 * Maps drawable resource names to int ids; fields with an initializer are inlined into callers,
 * while the blank finals get their values in the static block below.
 */
package com.ralmelin.eoolib;

public final class R$drawable {
    public static final int ic_launcher = 0x7f02004d;
    public static final int loading_header = 0x7f020055;
    /**
     * Being assigned in the static block rather than at declaration, these five are not constant
     * variables, so they cannot be switch case labels and are read when the class initializes.
     */
    public static final int switch_btn_bg_green;
    public static final int switch_btn_bg_white;
    public static final int switch_btn_normal;
    public static final int switch_btn_pressed;
    public static final int tableview_loading;
    public static final int tableview_loading_circle = 0x7f020095;
    public static final int tableview_pull_refresh_arrow_down = 0x7f020096;

    static {
        switch_btn_bg_green = 0x7f020090;
        switch_btn_bg_white = 0x7f020091;
        switch_btn_normal = 0x7f020092;
        switch_btn_pressed = 0x7f020093;
        tableview_loading = 0x7f020094;
    }
}
