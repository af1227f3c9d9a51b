package com.p.inemu.ui_dialogs;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int default_dialog_in = 2130771993;
        public static final int default_dialog_out = 2130771994;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131034166;
        public static final int transparent = 2131034777;
        public static final int white = 2131034803;
    }

    public static final class style {
        private style() {}

        public static final int DialogFragment_Default_Animation = 2131886399;
        public static final int DialogFragment_Default_Animation_Restore = 2131886400;
        public static final int DialogFragment_Null_Animation = 2131886401;
        public static final int EdgeToEdge = 2131886402;
        public static final int EdgeToEdgeBase = 2131886403;
    }
}
