/*
 * Holds the single menu resource id, named main.
 */
package com.ralmelin.eoolib;

public final class R$menu {
    public static final int main=0x7f0b0000;
}
