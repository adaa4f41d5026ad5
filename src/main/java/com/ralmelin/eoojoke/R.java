package com.ralmelin.eoojoke;

public final class R {
}
