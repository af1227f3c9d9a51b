package com.p.inemu.ui_font;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int base_text_color = 2131034159;
    }

    public static final class font {
        private font() {}

        public static final int opensans_bold = 2131230724;
        public static final int opensans_extrabold = 2131230725;
        public static final int opensans_light = 2131230726;
        public static final int opensans_medium = 2131230727;
        public static final int opensans_regular = 2131230728;
        public static final int opensans_semibold = 2131230729;
    }

    public static final class style {
        private style() {}

        public static final int TextBase = 2131886642;
        public static final int TextOpenSansBold = 2131886643;
        public static final int TextOpenSansExtraBold = 2131886644;
        public static final int TextOpenSansLight = 2131886645;
        public static final int TextOpenSansMedium = 2131886646;
        public static final int TextOpenSansRegular = 2131886647;
        public static final int TextOpenSansSemiBold = 2131886648;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132017153;
        public static final int data_extraction_rules = 2132017155;
    }
}
