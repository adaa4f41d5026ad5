/*
 * Maps three animation resource names to int ids for lookup by name.
 */
package com.ralmelin.eoolib;

public final class R$anim {
    public static final int pull_arrow_down=0x7f040004;
    public static final int pull_arrow_up=0x7f040005;
    public static final int update_loading_progressbar_anim=0x7f04000c;
}
