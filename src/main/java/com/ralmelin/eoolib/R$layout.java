/*
 * Maps layout resource names to int ids; the first two are inlined constants, and the three
 * pull-to-refresh layouts are set in the static block.
 */
package com.ralmelin.eoolib;

public final class R$layout {
    public static final int activity_lib_main = 0x7f030007;
    public static final int pull_refresh_webview = 0x7f030042;
    public static final int pull_to_load_footer;
    public static final int pull_to_refresh_header;
    public static final int pull_to_refresh_header2;

    static {
        pull_to_load_footer = 0x7f030043;
        pull_to_refresh_header = 0x7f030044;
        pull_to_refresh_header2 = 0x7f030045;
    }
}
