package ru.telvolin.design.colors;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int accent_active = 0x7f060019;

        public static final int accent_active_inverted = 0x7f06001a;

        public static final int accent_negative = 0x7f06001d;

        public static final int accent_negative_inverted = 0x7f06001e;

        public static final int accent_notification = 0x7f06001f;

        public static final int accent_positive = 0x7f060020;

        public static final int accent_positive_inverted = 0x7f060021;

        public static final int accent_warning = 0x7f060022;

        public static final int accent_warning_inverted = 0x7f060023;

        public static final int active = 0x7f060024;

        public static final int background_bar = 0x7f060031;

        public static final int background_disabled = 0x7f060032;

        public static final int background_hover = 0x7f060035;

        public static final int background_inverted = 0x7f060036;

        public static final int background_lower = 0x7f060037;

        public static final int background_modal = 0x7f06003a;

        public static final int background_overlay = 0x7f06003b;

        public static final int background_overlay_alternative = 0x7f06003c;

        public static final int background_primary = 0x7f06003e;

        public static final int background_primary_elevated = 0x7f06003f;

        public static final int background_secondary = 0x7f060040;

        public static final int background_secondary_elevated = 0x7f060041;

        public static final int background_stroke = 0x7f060042;

        public static final int background_stroke_disabled = 0x7f060043;

        public static final int brand = 0x7f06004c;

        public static final int brand_primary = 0x7f06004d;

        public static final int control_active_tab_bar = 0x7f0600cf;

        public static final int control_alternative = 0x7f0600d0;

        public static final int control_blur = 0x7f0600d2;

        public static final int control_inactive = 0x7f0600d3;

        public static final int control_inactive_tab_bar = 0x7f0600d4;

        public static final int control_primary_active = 0x7f0600d5;

        public static final int control_secondary_active = 0x7f0600d6;

        public static final int control_stroke = 0x7f0600d7;

        public static final int control_tertiary_active = 0x7f0600d8;

        public static final int dark_apple = 0x7f0600d9;

        public static final int dark_banana = 0x7f0600da;

        public static final int dark_blackberry = 0x7f0600db;

        public static final int dark_blueberry = 0x7f0600dc;

        public static final int dark_cranberry = 0x7f0600dd;

        public static final int dark_lime = 0x7f0600de;

        public static final int dark_mint = 0x7f0600df;

        public static final int dark_orange = 0x7f0600e0;

        public static final int dark_plum = 0x7f0600e1;

        public static final int dark_raspberry = 0x7f0600e2;

        public static final int darkest_apple = 0x7f0600e3;

        public static final int darkest_banana = 0x7f0600e4;

        public static final int darkest_blackberry = 0x7f0600e5;

        public static final int darkest_blueberry = 0x7f0600e6;

        public static final int darkest_cranberry = 0x7f0600e7;

        public static final int darkest_lime = 0x7f0600e8;

        public static final int darkest_mint = 0x7f0600e9;

        public static final int darkest_orange = 0x7f0600ea;

        public static final int darkest_plum = 0x7f0600eb;

        public static final int darkest_raspberry = 0x7f0600ec;

        public static final int greyscale_0 = 0x7f06012c;

        public static final int greyscale_100 = 0x7f06012d;

        public static final int greyscale_200 = 0x7f06012e;

        public static final int greyscale_300 = 0x7f06012f;

        public static final int greyscale_400 = 0x7f060130;

        public static final int greyscale_500 = 0x7f060131;

        public static final int greyscale_600 = 0x7f060132;

        public static final int greyscale_700 = 0x7f060133;

        public static final int greyscale_800 = 0x7f060134;

        public static final int greyscale_900 = 0x7f060135;

        public static final int hover_alternative = 0x7f06013a;

        public static final int hover_primary = 0x7f06013b;

        public static final int icon_primary = 0x7f06013f;

        public static final int icon_secondary = 0x7f060140;

        public static final int icon_tertiary = 0x7f060141;

        public static final int light_apple = 0x7f060144;

        public static final int light_banana = 0x7f060145;

        public static final int light_blackberry = 0x7f060146;

        public static final int light_blueberry = 0x7f060147;

        public static final int light_cranberry = 0x7f060148;

        public static final int light_lime = 0x7f060149;

        public static final int light_mint = 0x7f06014a;

        public static final int light_orange = 0x7f06014b;

        public static final int light_plum = 0x7f06014c;

        public static final int light_raspberry = 0x7f06014d;

        public static final int lightest_apple = 0x7f06014e;

        public static final int lightest_banana = 0x7f06014f;

        public static final int lightest_blackberry = 0x7f060150;

        public static final int lightest_blueberry = 0x7f060151;

        public static final int lightest_cranberry = 0x7f060152;

        public static final int lightest_lime = 0x7f060153;

        public static final int lightest_mint = 0x7f060154;

        public static final int lightest_orange = 0x7f060155;

        public static final int lightest_plum = 0x7f060156;

        public static final int lightest_raspberry = 0x7f060157;

        public static final int negative = 0x7f060494;

        public static final int normal_apple = 0x7f06049a;

        public static final int normal_banana = 0x7f06049b;

        public static final int normal_blackberry = 0x7f06049c;

        public static final int normal_blueberry = 0x7f06049d;

        public static final int normal_cranberry = 0x7f06049e;

        public static final int normal_lime = 0x7f06049f;

        public static final int normal_mint = 0x7f0604a0;

        public static final int normal_orange = 0x7f0604a1;

        public static final int normal_plum = 0x7f0604a2;

        public static final int normal_raspberry = 0x7f0604a3;

        public static final int positive = 0x7f0604cf;

        public static final int text_headline = 0x7f06053a;

        public static final int text_inactive_tab_bar = 0x7f06053b;

        public static final int text_inverted = 0x7f06053d;

        public static final int text_negative = 0x7f06053e;

        public static final int text_positive = 0x7f06053f;

        public static final int text_primary = 0x7f060540;

        public static final int text_primary_link = 0x7f060541;

        public static final int text_primary_link_hover = 0x7f060542;

        public static final int text_primary_link_inverted = 0x7f060543;

        public static final int text_secondary = 0x7f060544;

        public static final int text_secondary_link = 0x7f060545;

        public static final int text_secondary_link_hover = 0x7f060546;

        public static final int text_tertiary = 0x7f060547;

        public static final int text_visited_link = 0x7f060548;

        public static final int warning = 0x7f060567;
    }
    public static final class drawable {
        private drawable() {}

        public static final int bg_mts_premium = 0x7f080161;

        public static final int bg_mts_premium_rounded_extra_large = 0x7f080162;

        public static final int bg_mts_premium_rounded_extra_small = 0x7f080163;

        public static final int bg_mts_premium_rounded_large = 0x7f080164;

        public static final int bg_mts_premium_rounded_medium = 0x7f080165;

        public static final int bg_mts_premium_rounded_small = 0x7f080166;

        public static final int mask_premium = 0x7f08140b;
    }
}
