package com.p.inemu.session;

public final class R {
    private R() {
    }
}
