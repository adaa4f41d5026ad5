/*
 * Maps two theme style names to int ids.
 */
package com.ralmelin.eoolib;

public final class R$style {
    public static final int AppBaseTheme=0x7f080000;
    public static final int AppTheme=0x7f080001;
}
