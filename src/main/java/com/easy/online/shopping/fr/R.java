package com.easy.online.shopping.fr;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int orange_500 = 2131034686;
        public static final int orange_700 = 2131034687;
        public static final int purple_200 = 2131034696;
        public static final int teal_200 = 2131034710;
        public static final int teal_700 = 2131034711;
        public static final int transparent_black = 2131034717;
        public static final int white = 2131034718;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_bg = 2131165272;
        public static final int ic_baseline_location_on_24 = 2131165286;
        public static final int ic_dashboard_black_24dp = 2131165288;
        public static final int ic_home_black_24dp = 2131165289;
        public static final int ic_launcher_background = 2131165291;
        public static final int ic_launcher_foreground = 2131165292;
        public static final int ic_notifications_black_24dp = 2131165300;
        public static final int logo = 2131165301;
        public static final int menu = 2131165320;
        public static final int menu_dark_gray = 2131165321;
        public static final int no_internet = 2131165333;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_1 = 2131230824;
        public static final int btn_2 = 2131230825;
        public static final int btn_3 = 2131230826;
        public static final int btn_4 = 2131230827;
        public static final int btn_5 = 2131230828;
        public static final int btn_iv_1 = 2131230829;
        public static final int btn_iv_2 = 2131230830;
        public static final int btn_iv_3 = 2131230831;
        public static final int btn_iv_4 = 2131230832;
        public static final int btn_iv_5 = 2131230833;
        public static final int btn_menu = 2131230834;
        public static final int btn_ref = 2131230835;
        public static final int btn_txt_1 = 2131230836;
        public static final int btn_txt_2 = 2131230837;
        public static final int btn_txt_3 = 2131230838;
        public static final int btn_txt_4 = 2131230839;
        public static final int btn_txt_5 = 2131230840;
        public static final int container = 2131230872;
        public static final int iv_img = 2131230976;
        public static final int iv_logo = 2131230977;
        public static final int menu_lay = 2131231015;
        public static final int mobile_navigation = 2131231019;
        public static final int nav_host_fragment_activity_main = 2131231052;
        public static final int nav_view = 2131231054;
        public static final int navigation_5best = 2131231055;
        public static final int navigation_extra = 2131231062;
        public static final int navigation_home = 2131231064;
        public static final int navigation_local = 2131231065;
        public static final int pb = 2131231092;
        public static final int splash_lay = 2131231153;
        public static final int text = 2131231193;
        public static final int text_dashboard = 2131231200;
        public static final int text_home = 2131231201;
        public static final int text_notifications = 2131231205;
        public static final int text_version = 2131231206;
        public static final int tv_no_internet = 2131231229;
        public static final int wvMenu = 2131231250;
        public static final int wv_home = 2131231251;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_no_connection = 2131427357;
        public static final int fragment_5best = 2131427376;
        public static final int fragment_extra = 2131427377;
        public static final int fragment_home = 2131427378;
        public static final int fragment_local = 2131427379;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131558400;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689501;
        public static final int prev_json = 2131689600;
        public static final int sample_json = 2131689601;
        public static final int title_dashboard = 2131689604;
        public static final int title_home = 2131689605;
        public static final int title_notifications = 2131689606;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_FiveBestInCity = 2131755540;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
