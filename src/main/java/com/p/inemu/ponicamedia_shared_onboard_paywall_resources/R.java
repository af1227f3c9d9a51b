package com.p.inemu.ponicamedia_shared_onboard_paywall_resources;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int onboard1_bg1 = 2131165513;

        public static final int onboard1_bg2 = 2131165514;

        public static final int onboard1_bg3 = 2131165515;

        public static final int onboard1_bg4 = 2131165516;

        public static final int onboard1_bg5 = 2131165517;

        public static final int paywall1_check = 2131165524;

        public static final int paywall1_check_outline = 2131165525;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131034166;

        public static final int white = 2131034803;
    }
}
