package com.p.inemu.premium;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int isInvert = 2130903596;

        private attr() {
        }
    }
    public static final class styleable {
        public static final int[] PremiumView = new int[]{2130903596};
        public static final int PremiumView_isInvert = 0;

        private styleable() {
        }
    }
}
