package com.zm.game.ArcadeRaidenDrift;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
    }

    public static final class drawable {
        public static final int icon = 2130837504;
    }

    public static final class integer {
        public static final int google_play_services_version = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int common_google_play_services_unknown_issue = 2130968577;
        public static final int mmwin_appname = 2130968578;
        public static final int mmwin_appname_value = 2130968579;
        public static final int mmwin_button_cancel_text = 2130968580;
        public static final int mmwin_button_ok_text = 2130968581;
        public static final int mmwin_count = 2130968582;
        public static final int mmwin_count_value = 2130968583;
        public static final int mmwin_goodsname = 2130968584;
        public static final int mmwin_goodsname_value = 2130968585;
        public static final int mmwin_info_bottom_text = 2130968586;
        public static final int mmwin_payprice = 2130968587;
        public static final int mmwin_payprice_value = 2130968588;
        public static final int mmwin_productname = 2130968589;
        public static final int mmwin_productname_value = 2130968590;
        public static final int mmwin_text_bottom_middle = 2130968591;
        public static final int mmwin_text_bottom_right = 2130968592;
        public static final int mmwin_title = 2130968593;
        public static final int mmwin_unitprice = 2130968594;
        public static final int mmwin_unitprice_value = 2130968595;
        public static final int s1 = 2130968596;
        public static final int s2 = 2130968597;
        public static final int s3 = 2130968598;
        public static final int s4 = 2130968599;
        public static final int s5 = 2130968600;
        public static final int s6 = 2130968601;
        public static final int s7 = 2130968602;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131034112;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {attr.adSize, attr.adSizes, attr.adUnitId};
    }
}
