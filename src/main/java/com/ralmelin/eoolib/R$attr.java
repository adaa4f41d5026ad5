/*
 * Maps four custom view attribute names to int ids; the R$styleable arrays hold these same values.
 */
package com.ralmelin.eoolib;

public final class R$attr {
    public static final int bmHeight=0x7f010007;
    public static final int bmWidth=0x7f010006;
    public static final int border_color=0x7f010005;
    public static final int border_width=0x7f010004;
}
