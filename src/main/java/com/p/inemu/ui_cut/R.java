package com.p.inemu.ui_cut;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int cutDirection = 2130903384;
        public static final int cutEndPoint = 2130903385;
        public static final int cutInvert = 2130903386;
        public static final int cutStartPoint = 2130903387;
        public static final int radius = 2130903950;
        public static final int radiusBottomLeft = 2130903951;
        public static final int radiusBottomRight = 2130903952;
        public static final int radiusTopLeft = 2130903953;
        public static final int radiusTopRight = 2130903954;
        public static final int startAngle = 2130904046;
        public static final int sweepAngle = 2130904080;
    }

    public static final class id {
        private id() {}

        public static final int hor = 2131296663;
        public static final int vert = 2131297131;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ArcCutView = { 0x7f0303ee, 0x7f030410 };
        public static final int ArcCutView_startAngle = 0;
        public static final int ArcCutView_sweepAngle = 1;

        public static final int[] LinearCutView = { 0x7f030158, 0x7f030159, 0x7f03015a, 0x7f03015b };
        public static final int LinearCutView_cutDirection = 0;
        public static final int LinearCutView_cutEndPoint = 1;
        public static final int LinearCutView_cutInvert = 2;
        public static final int LinearCutView_cutStartPoint = 3;

        public static final int[] RoundCornerCutView = { 0x7f03038e, 0x7f03038f, 0x7f030390, 0x7f030391, 0x7f030392 };
        public static final int RoundCornerCutView_radius = 0;
        public static final int RoundCornerCutView_radiusBottomLeft = 1;
        public static final int RoundCornerCutView_radiusBottomRight = 2;
        public static final int RoundCornerCutView_radiusTopLeft = 3;
        public static final int RoundCornerCutView_radiusTopRight = 4;
    }
}
