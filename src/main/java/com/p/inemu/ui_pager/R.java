package com.p.inemu.ui_pager;

public final class R {
    private R() {}
}
