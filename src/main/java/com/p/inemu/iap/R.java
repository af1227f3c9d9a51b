package com.p.inemu.iap;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int rect20 = 2131165539;
    }

    public static final class id {
        private id() {}

        public static final int bg = 2131296374;

        public static final int buy = 2131296420;

        public static final int cancel = 2131296425;

        public static final int dataText = 2131296498;

        public static final int productPurchased = 2131296891;

        public static final int productPurchasing = 2131296892;

        public static final int purchasedProductText = 2131296898;

        public static final int skuText = 2131296978;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_purchase = 2131492903;
    }

    public static final class style {
        private style() {}

        public static final int Theme_TransparentEdgeToEdge = 2131886755;
    }
}
