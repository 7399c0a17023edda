package ru.dortavo.smarthome.features.enablementplatform;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968635;
        public static final int font = 2130969290;
        public static final int fontProviderAuthority = 2130969292;
        public static final int fontProviderCerts = 2130969293;
        public static final int fontProviderFallbackQuery = 2130969294;
        public static final int fontProviderFetchStrategy = 2130969295;
        public static final int fontProviderFetchTimeout = 2130969296;
        public static final int fontProviderPackage = 2130969297;
        public static final int fontProviderQuery = 2130969298;
        public static final int fontProviderSystemFontFamily = 2130969299;
        public static final int fontStyle = 2130969300;
        public static final int fontVariationSettings = 2130969301;
        public static final int fontWeight = 2130969302;
        public static final int lStar = 2130969466;
        public static final int nestedScrollViewStyle = 2130969917;
        public static final int queryPatterns = 2130970022;
        public static final int shortcutMatchRequired = 2130970139;
        public static final int ttcIndex = 2130970565;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099695;
        public static final int androidx_core_secondary_text_default_material_light = 2131099696;
        public static final int call_notification_answer_color = 2131099741;
        public static final int call_notification_decline_color = 2131099742;
        public static final int notification_action_color_filter = 2131100836;
        public static final int notification_icon_bg_color = 2131100838;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165333;
        public static final int compat_button_inset_vertical_material = 2131165334;
        public static final int compat_button_padding_horizontal_material = 2131165335;
        public static final int compat_button_padding_vertical_material = 2131165336;
        public static final int compat_control_corner_material = 2131165337;
        public static final int compat_notification_large_icon_max_height = 2131165338;
        public static final int compat_notification_large_icon_max_width = 2131165339;
        public static final int notification_action_icon_size = 2131166653;
        public static final int notification_action_text_size = 2131166654;
        public static final int notification_big_circle_margin = 2131166655;
        public static final int notification_content_margin_start = 2131166658;
        public static final int notification_large_icon_height = 2131166659;
        public static final int notification_large_icon_width = 2131166660;
        public static final int notification_main_column_padding_top = 2131166661;
        public static final int notification_media_narrow_margin = 2131166662;
        public static final int notification_right_icon_size = 2131166663;
        public static final int notification_right_side_padding_top = 2131166664;
        public static final int notification_small_icon_background_padding = 2131166665;
        public static final int notification_small_icon_size_as_large = 2131166666;
        public static final int notification_subtext_size = 2131166667;
        public static final int notification_top_pad = 2131166668;
        public static final int notification_top_pad_large_text = 2131166669;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_call_answer = 2131231924;
        public static final int ic_call_answer_low = 2131231925;
        public static final int ic_call_answer_video = 2131231926;
        public static final int ic_call_answer_video_low = 2131231927;
        public static final int ic_call_decline = 2131231934;
        public static final int ic_call_decline_low = 2131231935;
        public static final int notification_action_background = 2131236251;
        public static final int notification_bg = 2131236252;
        public static final int notification_bg_low = 2131236253;
        public static final int notification_bg_low_normal = 2131236254;
        public static final int notification_bg_low_pressed = 2131236255;
        public static final int notification_bg_normal = 2131236256;
        public static final int notification_bg_normal_pressed = 2131236257;
        public static final int notification_icon_background = 2131236258;
        public static final int notification_oversize_large_icon_bg = 2131236259;
        public static final int notification_template_icon_bg = 2131236260;
        public static final int notification_template_icon_low_bg = 2131236261;
        public static final int notification_tile_bg = 2131236262;
        public static final int notify_panel_notification_icon_bg = 2131236263;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131361818;
        public static final int accessibility_custom_action_0 = 2131361819;
        public static final int accessibility_custom_action_1 = 2131361820;
        public static final int accessibility_custom_action_10 = 2131361821;
        public static final int accessibility_custom_action_11 = 2131361822;
        public static final int accessibility_custom_action_12 = 2131361823;
        public static final int accessibility_custom_action_13 = 2131361824;
        public static final int accessibility_custom_action_14 = 2131361825;
        public static final int accessibility_custom_action_15 = 2131361826;
        public static final int accessibility_custom_action_16 = 2131361827;
        public static final int accessibility_custom_action_17 = 2131361828;
        public static final int accessibility_custom_action_18 = 2131361829;
        public static final int accessibility_custom_action_19 = 2131361830;
        public static final int accessibility_custom_action_2 = 2131361831;
        public static final int accessibility_custom_action_20 = 2131361832;
        public static final int accessibility_custom_action_21 = 2131361833;
        public static final int accessibility_custom_action_22 = 2131361834;
        public static final int accessibility_custom_action_23 = 2131361835;
        public static final int accessibility_custom_action_24 = 2131361836;
        public static final int accessibility_custom_action_25 = 2131361837;
        public static final int accessibility_custom_action_26 = 2131361838;
        public static final int accessibility_custom_action_27 = 2131361839;
        public static final int accessibility_custom_action_28 = 2131361840;
        public static final int accessibility_custom_action_29 = 2131361841;
        public static final int accessibility_custom_action_3 = 2131361842;
        public static final int accessibility_custom_action_30 = 2131361843;
        public static final int accessibility_custom_action_31 = 2131361844;
        public static final int accessibility_custom_action_4 = 2131361845;
        public static final int accessibility_custom_action_5 = 2131361846;
        public static final int accessibility_custom_action_6 = 2131361847;
        public static final int accessibility_custom_action_7 = 2131361848;
        public static final int accessibility_custom_action_8 = 2131361849;
        public static final int accessibility_custom_action_9 = 2131361850;
        public static final int action_container = 2131361869;
        public static final int action_divider = 2131361871;
        public static final int action_image = 2131361872;
        public static final int action_text = 2131361879;
        public static final int actions = 2131361881;
        public static final int async = 2131361945;
        public static final int blocking = 2131362010;
        public static final int chronometer = 2131362385;
        public static final int dialog_button = 2131362562;
        public static final int edit_text_id = 2131362620;
        public static final int forever = 2131362833;
        public static final int hide_ime_id = 2131362924;
        public static final int icon = 2131362956;
        public static final int icon_group = 2131362962;
        public static final int info = 2131362990;
        public static final int italic = 2131363018;
        public static final int line1 = 2131363369;
        public static final int line3 = 2131363370;
        public static final int normal = 2131363642;
        public static final int notification_background = 2131363645;
        public static final int notification_main_column = 2131363648;
        public static final int notification_main_column_container = 2131363649;
        public static final int right_icon = 2131364144;
        public static final int right_side = 2131364145;
        public static final int tag_accessibility_actions = 2131364497;
        public static final int tag_accessibility_clickable_spans = 2131364498;
        public static final int tag_accessibility_heading = 2131364499;
        public static final int tag_accessibility_pane_title = 2131364500;
        public static final int tag_compat_insets_dispatch = 2131364501;
        public static final int tag_on_apply_window_listener = 2131364502;
        public static final int tag_on_receive_content_listener = 2131364503;
        public static final int tag_on_receive_content_mime_types = 2131364504;
        public static final int tag_screen_reader_focusable = 2131364505;
        public static final int tag_state_description = 2131364506;
        public static final int tag_system_bar_state_monitor = 2131364507;
        public static final int tag_transition_group = 2131364508;
        public static final int tag_unhandled_key_event_manager = 2131364509;
        public static final int tag_unhandled_key_listeners = 2131364510;
        public static final int tag_window_insets_animation_callback = 2131364511;
        public static final int text = 2131364523;
        public static final int text2 = 2131364524;
        public static final int time = 2131364556;
        public static final int title = 2131364567;
        public static final int view_tree_disjoint_parent = 2131365154;
        public static final int view_tree_lifecycle_owner = 2131365155;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427415;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131558484;
        public static final int ime_base_split_test_activity = 2131558696;
        public static final int ime_secondary_split_test_activity = 2131558697;
        public static final int notification_action = 2131559023;
        public static final int notification_action_tombstone = 2131559024;
        public static final int notification_template_custom_big = 2131559031;
        public static final int notification_template_icon_group = 2131559032;
        public static final int notification_template_part_chronometer = 2131559036;
        public static final int notification_template_part_time = 2131559037;

        private layout() {
        }
    }

    public static final class string {
        public static final int call_notification_answer_action = 2131951750;
        public static final int call_notification_answer_video_action = 2131951751;
        public static final int call_notification_decline_action = 2131951752;
        public static final int call_notification_hang_up_action = 2131951753;
        public static final int call_notification_incoming_text = 2131951754;
        public static final int call_notification_ongoing_text = 2131951755;
        public static final int call_notification_screening_text = 2131951756;
        public static final int status_bar_notification_info_overflow = 2131954583;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132018470;
        public static final int TextAppearance_Compat_Notification_Info = 2132018471;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132018473;
        public static final int TextAppearance_Compat_Notification_Time = 2132018476;
        public static final int TextAppearance_Compat_Notification_Title = 2132018478;
        public static final int WhiteBackgroundDialogTheme = 2132018809;
        public static final int WhiteBackgroundTheme = 2132018810;
        public static final int Widget_Compat_NotificationActionContainer = 2132018884;
        public static final int Widget_Compat_NotificationActionText = 2132018885;

        private style() {
        }
    }

    public static final class styleable {
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] Capability = {R.attr.queryPatterns, R.attr.shortcutMatchRequired};
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar};
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFallbackQuery, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
