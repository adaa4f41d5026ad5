package com.ralmelin.eoojoke;

/**
 * Menu resource IDs. main is inflated for the options menu, and its item action_settings is an
 * R$id value.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
