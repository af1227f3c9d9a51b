package com.p.inemu.ui_edgetoedge;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 2131034166;
        public static final int transparent = 2131034777;
        public static final int white = 2131034803;
    }

    public static final class style {
        private style() {}

        public static final int EdgeToEdge = 2131886402;
        public static final int EdgeToEdgeBase = 2131886403;
        public static final int EdgeToEdgeMaterial = 2131886404;
        public static final int EdgeToEdgeMaterialBase = 2131886405;
    }
}
