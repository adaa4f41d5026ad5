/*
 * Each index constant picks a slot in the array of the same prefix: CircleImageView_border_width
 * is 0, the slot holding border_width's attr id from R$attr, and border_color at 1 holds
 * border_color's.
 */
package com.ralmelin.eoolib;

public final class R$styleable {
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int SwitchButton_bmHeight = 1;
    public static final int SwitchButton_bmWidth = 0;

    public static final int[] CircleImageView = {0x7f010004, 0x7f010005};
    public static final int[] SwitchButton = {0x7f010006, 0x7f010007};
}
