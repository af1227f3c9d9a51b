package com.p.inemu.ponicamedia_shared_rate_resources;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int sharedrate_11_emoji0 = 2131165563;

        public static final int sharedrate_11_emoji1 = 2131165564;

        public static final int sharedrate_11_emoji2 = 2131165565;

        public static final int sharedrate_11_emoji3 = 2131165566;

        public static final int sharedrate_11_emoji4 = 2131165567;

        public static final int sharedrate_11_emoji5 = 2131165568;

        public static final int sharedrate_1_star_unactive = 2131165569;

        public static final int sharedrate_2_star0 = 2131165570;

        public static final int sharedrate_2_star1 = 2131165571;

        public static final int sharedrate_2_star2 = 2131165572;

        public static final int sharedrate_2_star3 = 2131165573;

        public static final int sharedrate_2_star4 = 2131165574;

        public static final int sharedrate_2_star5 = 2131165575;

        public static final int sharedrate_2_star_unactive = 2131165576;

        public static final int sharedrate_3_star_unactive = 2131165577;

        public static final int sharedrate_4_star0 = 2131165578;

        public static final int sharedrate_4_star1 = 2131165579;

        public static final int sharedrate_4_star2 = 2131165580;

        public static final int sharedrate_4_star3 = 2131165581;

        public static final int sharedrate_4_star4 = 2131165582;

        public static final int sharedrate_4_star5 = 2131165583;

        public static final int sharedrate_4_star_unactive = 2131165584;

        public static final int sharedrate_6_star0 = 2131165585;

        public static final int sharedrate_6_star1 = 2131165586;

        public static final int sharedrate_6_star2 = 2131165587;

        public static final int sharedrate_6_star3 = 2131165588;

        public static final int sharedrate_6_star4 = 2131165589;

        public static final int sharedrate_6_star5 = 2131165590;

        public static final int sharedrate_6_star_unactive = 2131165591;

        public static final int sharedrate_bg10 = 2131165592;

        public static final int sharedrate_bg11 = 2131165593;

        public static final int sharedrate_bg1_1 = 2131165594;

        public static final int sharedrate_bg1_2 = 2131165595;

        public static final int sharedrate_bg2_1 = 2131165596;

        public static final int sharedrate_bg2_2 = 2131165597;

        public static final int sharedrate_bg3 = 2131165598;

        public static final int sharedrate_bg4 = 2131165599;

        public static final int sharedrate_bg5 = 2131165600;

        public static final int sharedrate_bg6 = 2131165601;

        public static final int sharedrate_bg7 = 2131165602;

        public static final int sharedrate_bg8 = 2131165603;

        public static final int sharedrate_bg9 = 2131165604;

        public static final int sharedrate_button1 = 2131165605;

        public static final int sharedrate_button3 = 2131165606;

        public static final int sharedrate_button5 = 2131165607;

        public static final int sharedrate_card1 = 2131165608;

        public static final int sharedrate_close = 2131165609;

        public static final int sharedrate_emoji0 = 2131165610;

        public static final int sharedrate_emoji1 = 2131165611;

        public static final int sharedrate_emoji2 = 2131165612;

        public static final int sharedrate_emoji3 = 2131165613;

        public static final int sharedrate_emoji4 = 2131165614;

        public static final int sharedrate_emoji5 = 2131165615;

        public static final int sharedrate_ic_angry = 2131165616;

        public static final int sharedrate_ic_close = 2131165617;

        public static final int sharedrate_ic_close_2 = 2131165618;

        public static final int sharedrate_ic_close_3 = 2131165619;

        public static final int sharedrate_ic_send = 2131165620;

        public static final int sharedrate_img1 = 2131165621;

        public static final int sharedrate_img2 = 2131165622;

        public static final int sharedrate_img3 = 2131165623;

        public static final int sharedrate_img4 = 2131165624;

        public static final int sharedrate_img5 = 2131165625;

        public static final int sharedrate_img6 = 2131165626;

        public static final int sharedrate_img7 = 2131165627;

        public static final int sharedrate_img8 = 2131165628;

        public static final int sharedrate_img9 = 2131165629;

        public static final int sharedrate_rect1000 = 2131165630;

        public static final int sharedrate_send = 2131165631;

        public static final int sharedrate_shadow = 2131165632;

        public static final int sharedrate_star1 = 2131165633;
    }

    public static final class string {
        private string() {}

        public static final int sharedrate_page1_title = 2131821158;

        public static final int sharedrate_page2_button2 = 2131821159;

        public static final int sharedrate_page2_title = 2131821160;

        public static final int sharedrate_page3_subtitle = 2131821161;

        public static final int sharedrate_page3_subtitle2 = 2131821162;

        public static final int sharedrate_page3_title = 2131821163;
    }
}
