package com.ralmelin.eoolib;

public final class R {
}
