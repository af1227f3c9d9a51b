package com.p.inemu.storage;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Theme_Transparent = 2131886754;

        private style() {
        }
    }
}
