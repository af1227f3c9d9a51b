package com.p.inemu.translates_language;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int select_language_bg = 2131034760;
        public static final int select_language_fg = 2131034761;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_flag_ar = 2131165385;
        public static final int ic_flag_bn = 2131165386;
        public static final int ic_flag_ca = 2131165387;
        public static final int ic_flag_cs = 2131165388;
        public static final int ic_flag_da = 2131165389;
        public static final int ic_flag_de = 2131165390;
        public static final int ic_flag_el = 2131165391;
        public static final int ic_flag_en = 2131165392;
        public static final int ic_flag_es = 2131165393;
        public static final int ic_flag_fa = 2131165394;
        public static final int ic_flag_fi = 2131165395;
        public static final int ic_flag_fr = 2131165396;
        public static final int ic_flag_hi = 2131165397;
        public static final int ic_flag_hr = 2131165398;
        public static final int ic_flag_hu = 2131165399;
        public static final int ic_flag_in = 2131165400;
        public static final int ic_flag_it = 2131165401;
        public static final int ic_flag_iw = 2131165402;
        public static final int ic_flag_ja = 2131165403;
        public static final int ic_flag_ko = 2131165404;
        public static final int ic_flag_ms = 2131165405;
        public static final int ic_flag_nl = 2131165406;
        public static final int ic_flag_no = 2131165407;
        public static final int ic_flag_pa = 2131165408;
        public static final int ic_flag_pl = 2131165409;
        public static final int ic_flag_pt = 2131165410;
        public static final int ic_flag_ro = 2131165411;
        public static final int ic_flag_ru = 2131165412;
        public static final int ic_flag_sk = 2131165413;
        public static final int ic_flag_sv = 2131165414;
        public static final int ic_flag_th = 2131165415;
        public static final int ic_flag_tr = 2131165416;
        public static final int ic_flag_uk = 2131165417;
        public static final int ic_flag_ur = 2131165418;
        public static final int ic_flag_vi = 2131165419;
        public static final int ic_flag_zh = 2131165420;
        public static final int rect20_ripple = 2131165541;
        public static final int translates_select_language_check = 2131165644;
        public static final int transparent = 2131165645;

        private drawable() {
        }
    }

    public static final class id {
        public static final int check = 2131296449;
        public static final int clickable = 2131296463;
        public static final int container = 2131296476;
        public static final int flag = 2131296598;
        public static final int name = 2131296807;

        private id() {
        }
    }

    public static final class layout {
        public static final int translates_select_language = 2131493058;
        public static final int translates_select_language_item = 2131493059;

        private layout() {
        }
    }

    public static final class string {
        public static final int language = 2131820793;
        public static final int language_name_ar = 2131820794;
        public static final int language_name_ar_original = 2131820795;
        public static final int language_name_bn = 2131820796;
        public static final int language_name_bn_original = 2131820797;
        public static final int language_name_ca = 2131820798;
        public static final int language_name_ca_original = 2131820799;
        public static final int language_name_cs = 2131820800;
        public static final int language_name_cs_original = 2131820801;
        public static final int language_name_current = 2131820802;
        public static final int language_name_da = 2131820803;
        public static final int language_name_da_original = 2131820804;
        public static final int language_name_de = 2131820805;
        public static final int language_name_de_original = 2131820806;
        public static final int language_name_el = 2131820807;
        public static final int language_name_el_original = 2131820808;
        public static final int language_name_en = 2131820809;
        public static final int language_name_en_original = 2131820810;
        public static final int language_name_es = 2131820811;
        public static final int language_name_es_original = 2131820812;
        public static final int language_name_fa = 2131820813;
        public static final int language_name_fa_original = 2131820814;
        public static final int language_name_fi = 2131820815;
        public static final int language_name_fi_original = 2131820816;
        public static final int language_name_fr = 2131820817;
        public static final int language_name_fr_original = 2131820818;
        public static final int language_name_hi = 2131820819;
        public static final int language_name_hi_original = 2131820820;
        public static final int language_name_hr = 2131820821;
        public static final int language_name_hr_original = 2131820822;
        public static final int language_name_hu = 2131820823;
        public static final int language_name_hu_original = 2131820824;
        public static final int language_name_in = 2131820825;
        public static final int language_name_in_original = 2131820826;
        public static final int language_name_it = 2131820827;
        public static final int language_name_it_original = 2131820828;
        public static final int language_name_iw = 2131820829;
        public static final int language_name_iw_original = 2131820830;
        public static final int language_name_ja = 2131820831;
        public static final int language_name_ja_original = 2131820832;
        public static final int language_name_ko = 2131820833;
        public static final int language_name_ko_original = 2131820834;
        public static final int language_name_ms = 2131820835;
        public static final int language_name_ms_original = 2131820836;
        public static final int language_name_nl = 2131820837;
        public static final int language_name_nl_original = 2131820838;
        public static final int language_name_no = 2131820839;
        public static final int language_name_no_original = 2131820840;
        public static final int language_name_pa = 2131820841;
        public static final int language_name_pa_original = 2131820842;
        public static final int language_name_pl = 2131820843;
        public static final int language_name_pl_original = 2131820844;
        public static final int language_name_pt = 2131820845;
        public static final int language_name_pt_original = 2131820846;
        public static final int language_name_ro = 2131820847;
        public static final int language_name_ro_original = 2131820848;
        public static final int language_name_ru = 2131820849;
        public static final int language_name_ru_original = 2131820850;
        public static final int language_name_sk = 2131820851;
        public static final int language_name_sk_original = 2131820852;
        public static final int language_name_sv = 2131820853;
        public static final int language_name_sv_original = 2131820854;
        public static final int language_name_th = 2131820855;
        public static final int language_name_th_original = 2131820856;
        public static final int language_name_tr = 2131820857;
        public static final int language_name_tr_original = 2131820858;
        public static final int language_name_uk = 2131820859;
        public static final int language_name_uk_original = 2131820860;
        public static final int language_name_ur = 2131820861;
        public static final int language_name_ur_original = 2131820862;
        public static final int language_name_vi = 2131820863;
        public static final int language_name_vi_original = 2131820864;
        public static final int language_name_zh = 2131820865;
        public static final int language_name_zh_original = 2131820866;
        public static final int t_default = 2131821180;

        private string() {
        }
    }
}
