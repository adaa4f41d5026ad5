package com.ralmelin.eoojoke;

/**
 * Array resource IDs. jazzy_effects is the only array. Its items are read by resource ID, so the
 * order of entries in the array resource decides which index maps to which effect.
 */
public final class R$array {
    public static final int jazzy_effects = 2131361792;
}
