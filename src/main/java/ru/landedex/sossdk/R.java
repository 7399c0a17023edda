package ru.landedex.sossdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int sos_sdk_step_enter = 2132213818;
        public static final int sos_sdk_step_exit = 2132213819;
        public static final int sos_sdk_step_pop_enter = 2132213820;
        public static final int sos_sdk_step_pop_exit = 2132213821;

        private anim() {}
    }


    public static final class animator {
        public static final int sos_sdk_button_state_animator = 2130837540;

        private animator() {}
    }


    public static final class array {
        public static final int sos_sdk_take_photo_hints = 2130903068;

        private array() {}
    }


    public static final class attr {
        public static final int iconPrimaryColor = 2130969378;
        public static final int iconSecondaryColor = 2130969379;
        public static final int sdkSosIconButtonStyle = 2130970096;
        public static final int sosSdkBoldTextStyle = 2130970209;
        public static final int sosSdkBorderColor = 2130970210;
        public static final int sosSdkBorderStrokeWidth = 2130970211;
        public static final int sosSdkBrandColor = 2130970212;
        public static final int sosSdkButtonDayNightStyle = 2130970213;
        public static final int sosSdkButtonSecondStyle = 2130970214;
        public static final int sosSdkCaptionStyle = 2130970215;
        public static final int sosSdkEditText = 2130970216;
        public static final int sosSdkErrorStyle = 2130970217;
        public static final int sosSdkFlatCard = 2130970218;
        public static final int sosSdkGridColor = 2130970219;
        public static final int sosSdkGridStrokeWidth = 2130970220;
        public static final int sosSdkHintStyle = 2130970221;
        public static final int sosSdkIconBlurButtonStyle = 2130970222;
        public static final int sosSdkIconGhostLargeButtonStyle = 2130970223;
        public static final int sosSdkIconGhostSmallButtonStyle = 2130970224;
        public static final int sosSdkIconLargeButtonStyle = 2130970225;
        public static final int sosSdkIconSmallButtonStyle = 2130970226;
        public static final int sosSdkIconTertiaryColor = 2130970227;
        public static final int sosSdkLinkFont = 2130970228;
        public static final int sosSdkLinkStyle = 2130970229;
        public static final int sosSdkLinkTextColor = 2130970230;
        public static final int sosSdkMinGridStep = 2130970231;
        public static final int sosSdkModalSubtitleStyle = 2130970232;
        public static final int sosSdkModalTitleStyle = 2130970233;
        public static final int sosSdkModelCellBackgroundColor = 2130970234;
        public static final int sosSdkNavbarBlur = 2130970235;
        public static final int sosSdkNumberStyle = 2130970236;
        public static final int sosSdkProgressTextStyle = 2130970237;
        public static final int sosSdkSecondaryTextStyle = 2130970238;
        public static final int sosSdkShowBorder = 2130970239;
        public static final int sosSdkShowGrid = 2130970240;
        public static final int sosSdkSignatureColor = 2130970241;
        public static final int sosSdkSignatureStrokeWidth = 2130970242;
        public static final int sosSdkSpinnerAccentBarStyle = 2130970243;
        public static final int sosSdkSpinnerLargeOnBackgroundBarStyle = 2130970244;
        public static final int sosSdkSpinnerMediumOnBackgroundBarStyle = 2130970245;
        public static final int sosSdkStrokeColorCurrent = 2130970246;
        public static final int sosSdkStrokeColorNegative = 2130970247;
        public static final int sosSdkStrokeColorNormal = 2130970248;
        public static final int sosSdkStrokeColorPositive = 2130970249;
        public static final int sosSdkSubtitleStyle = 2130970250;
        public static final int sosSdkSwitch = 2130970251;
        public static final int sosSdkTextSecondaryColor = 2130970252;
        public static final int sosSdkTitleStyle = 2130970253;
        public static final int sossdk_clipEnabled = 2130970254;

        private attr() {}
    }

    public static final class bool {
        public static final int is_night = 2131034118;

        private bool() {}
    }

    public static final class dimen {
        public static final int sos_sdk_item_doc_card_margin = 2131166743;
        public static final int sos_sdk_item_doc_card_max_width = 2131166744;

        private dimen() {}
    }

    public static final class drawable {
        public static final int sos_sdk_circle_brand = 2131236448;
        public static final int sos_sdk_circle_solid_white_12 = 2131236449;
        public static final int sos_sdk_counter_background = 2131236450;
        public static final int sos_sdk_empty = 2131236451;
        public static final int sos_sdk_has_no_read_contacts_permission = 2131236452;
        public static final int sos_sdk_ic_arrow_down_white = 2131236453;
        public static final int sos_sdk_ic_arrow_left_daynight = 2131236454;
        public static final int sos_sdk_ic_arrow_left_white = 2131236455;
        public static final int sos_sdk_ic_arrow_right_gray = 2131236456;
        public static final int sos_sdk_ic_close_primary = 2131236457;
        public static final int sos_sdk_ic_close_white = 2131236458;
        public static final int sos_sdk_ic_collapse = 2131236459;
        public static final int sos_sdk_ic_delete_gray = 2131236460;
        public static final int sos_sdk_ic_delete_small = 2131236461;
        public static final int sos_sdk_ic_delete_white = 2131236462;
        public static final int sos_sdk_ic_expand = 2131236463;
        public static final int sos_sdk_ic_flash_gray = 2131236464;
        public static final int sos_sdk_ic_flash_white = 2131236465;
        public static final int sos_sdk_ic_gallery = 2131236466;
        public static final int sos_sdk_ic_gallery_white = 2131236467;
        public static final int sos_sdk_ic_pdf = 2131236468;
        public static final int sos_sdk_ic_photo_white = 2131236469;
        public static final int sos_sdk_ic_pick_document = 2131236470;
        public static final int sos_sdk_ic_pick_photo = 2131236471;
        public static final int sos_sdk_ic_placeholder = 2131236472;
        public static final int sos_sdk_ic_placeholder_solid = 2131236473;
        public static final int sos_sdk_ic_plus = 2131236474;
        public static final int sos_sdk_ic_plus_blue = 2131236475;
        public static final int sos_sdk_ic_plus_white = 2131236476;
        public static final int sos_sdk_ic_remove = 2131236477;
        public static final int sos_sdk_ic_scan = 2131236478;
        public static final int sos_sdk_ic_settings = 2131236479;
        public static final int sos_sdk_ic_sos = 2131236480;
        public static final int sos_sdk_ic_sos_complete = 2131236481;
        public static final int sos_sdk_ic_stripes = 2131236482;
        public static final int sos_sdk_ic_take_photo = 2131236483;
        public static final int sos_sdk_ic_validation = 2131236484;
        public static final int sos_sdk_ic_wallet = 2131236485;
        public static final int sos_sdk_image_error = 2131236486;
        public static final int sos_sdk_image_failure = 2131236487;
        public static final int sos_sdk_image_has_no_connection = 2131236488;
        public static final int sos_sdk_image_ownership_doc_sample = 2131236489;
        public static final int sos_sdk_image_rent_doc_sample = 2131236490;
        public static final int sos_sdk_image_success = 2131236491;
        public static final int sos_sdk_rect_bottom_fog = 2131236492;
        public static final int sos_sdk_rect_dash_round_16_stroke = 2131236493;
        public static final int sos_sdk_rect_gradient_shadow = 2131236494;
        public static final int sos_sdk_rect_top_fog = 2131236495;
        public static final int sos_sdk_sos_bg = 2131236496;
        public static final int sos_sdk_sos_button = 2131236497;
        public static final int sos_sdk_sos_circle = 2131236498;
        public static final int sos_sdk_sos_ellipse = 2131236499;
        public static final int sos_sdk_sos_glow = 2131236500;
        public static final int sos_sdk_sos_highlight = 2131236501;
        public static final int sos_sdk_sos_light = 2131236502;
        public static final int sos_sdk_sos_light2 = 2131236503;
        public static final int sos_sdk_sos_light_green = 2131236504;
        public static final int sos_sdk_sos_orange = 2131236505;
        public static final int sos_sdk_sos_stroke = 2131236506;
        public static final int sos_sdk_sos_toner = 2131236507;

        private drawable() {}
    }

    public static final class id {
        public static final int address = 2131361896;
        public static final int all = 2131361907;
        public static final int anchor = 2131361914;
        public static final int anchor_sample_end = 2131361915;
        public static final int anchor_sample_top = 2131361916;
        public static final int appbar = 2131361931;
        public static final int barrier_room_entry = 2131361988;
        public static final int birth_date = 2131362006;
        public static final int blackout = 2131362007;
        public static final int bottom_bar = 2131362024;
        public static final int bottom_controls = 2131362025;
        public static final int bottom_space = 2131362028;
        public static final int btn_action = 2131362099;
        public static final int btn_add = 2131362100;
        public static final int btn_back = 2131362108;
        public static final int btn_call = 2131362113;
        public static final int btn_cancel = 2131362117;
        public static final int btn_change_number = 2131362121;
        public static final int btn_clear = 2131362124;
        public static final int btn_close = 2131362125;
        public static final int btn_collapse = 2131362126;
        public static final int btn_confirm = 2131362127;
        public static final int btn_delete = 2131362133;
        public static final int btn_done = 2131362138;
        public static final int btn_edit = 2131362149;
        public static final int btn_expand = 2131362150;
        public static final int btn_flash = 2131362154;
        public static final int btn_gallery = 2131362155;
        public static final int btn_how_to = 2131362157;
        public static final int btn_next = 2131362164;
        public static final int btn_primary = 2131362172;
        public static final int btn_recall = 2131362174;
        public static final int btn_retake = 2131362176;
        public static final int btn_save = 2131362181;
        public static final int btn_secondary = 2131362182;
        public static final int btn_settings = 2131362191;
        public static final int btn_sos = 2131362196;
        public static final int btn_take = 2131362202;
        public static final int card = 2131362252;
        public static final int card_address = 2131362256;
        public static final int card_agree = 2131362257;
        public static final int card_camera = 2131362259;
        public static final int card_client = 2131362260;
        public static final int card_gallery = 2131362261;
        public static final int card_promo = 2131362262;
        public static final int card_scan = 2131362263;
        public static final int card_verification = 2131362264;
        public static final int cb_agree = 2131362266;
        public static final int cb_promo = 2131362271;
        public static final int cell = 2131362275;
        public static final int cell_camera = 2131362287;
        public static final int cell_gallery = 2131362304;
        public static final int cell_owner = 2131362314;
        public static final int cell_permit = 2131362315;
        public static final int cell_rent = 2131362316;
        public static final int click_blocker = 2131362410;
        public static final int comment = 2131362459;
        public static final int container = 2131362473;
        public static final int content = 2131362482;
        public static final int coordinator = 2131362495;
        public static final int edit = 2131362613;
        public static final int email = 2131362622;
        public static final int empty_screen = 2131362630;
        public static final int empty_view = 2131362637;
        public static final int et_address = 2131362693;
        public static final int et_birth_date = 2131362695;
        public static final int et_code = 2131362696;
        public static final int et_comment = 2131362697;
        public static final int et_email = 2131362698;
        public static final int et_entry = 2131362699;
        public static final int et_floor = 2131362700;
        public static final int et_full_name = 2131362701;
        public static final int et_intercom = 2131362705;
        public static final int et_issue_date = 2131362706;
        public static final int et_issued_by = 2131362707;
        public static final int et_issuer_code = 2131362708;
        public static final int et_name = 2131362712;
        public static final int et_phone = 2131362713;
        public static final int et_room = 2131362716;
        public static final int et_secret_code = 2131362718;
        public static final int et_secret_word = 2131362719;
        public static final int et_serial = 2131362720;
        public static final int floor_intercom = 2131362825;
        public static final int frame = 2131362836;
        public static final int frame_progress = 2131362837;
        public static final int frame_sample = 2131362838;
        public static final int frame_suggestions = 2131362839;
        public static final int full_name = 2131362843;
        public static final int guideline_center = 2131362911;
        public static final int ic_photo = 2131362955;
        public static final int issue_date = 2131363015;
        public static final int issued_by = 2131363016;
        public static final int issuer_code = 2131363017;
        public static final int iv_arrow = 2131363069;
        public static final int iv_confirmation = 2131363112;
        public static final int iv_drag = 2131363147;
        public static final int iv_icon = 2131363177;
        public static final int iv_image = 2131363179;
        public static final int iv_remove = 2131363240;
        public static final int iv_sample = 2131363242;
        public static final int iv_scan = 2131363243;
        public static final int motion_toolbar = 2131363477;
        public static final int panel = 2131363715;
        public static final int phone = 2131364025;
        public static final int photo_frame = 2131364029;
        public static final int private_home = 2131364054;
        public static final int progress = 2131364064;
        public static final int progress_bar = 2131364069;
        public static final int room = 2131364147;
        public static final int room_entry = 2131364148;
        public static final int rv_items = 2131364193;
        public static final int scan = 2131364228;
        public static final int secret = 2131364289;
        public static final int serial = 2131364330;
        public static final int shadow = 2131364333;
        public static final int signature_view = 2131364347;
        public static final int sos_sdk_action_settings = 2131364384;
        public static final int start = 2131364415;
        public static final int suggestions = 2131364454;
        public static final int surface_view = 2131364458;
        public static final int sw_private_home = 2131364475;
        public static final int toolbar = 2131364635;
        public static final int toolbar_edit_mode = 2131364642;
        public static final int tv_address_title = 2131364731;
        public static final int tv_agree = 2131364732;
        public static final int tv_cancel = 2131364764;
        public static final int tv_client_title = 2131364774;
        public static final int tv_descr = 2131364795;
        public static final int tv_error = 2131364832;
        public static final int tv_get_a_new_code = 2131364843;
        public static final int tv_hint = 2131364847;
        public static final int tv_legal_norms = 2131364883;
        public static final int tv_message = 2131364893;
        public static final int tv_name = 2131364896;
        public static final int tv_number = 2131364909;
        public static final int tv_phone_info = 2131364918;
        public static final int tv_photos = 2131364919;
        public static final int tv_promo = 2131364933;
        public static final int tv_scan = 2131364937;
        public static final int tv_scan_name = 2131364938;
        public static final int tv_secret_word = 2131364941;
        public static final int tv_step = 2131364983;
        public static final int tv_subtitle = 2131364995;
        public static final int tv_text = 2131365003;
        public static final int tv_timer = 2131365011;
        public static final int tv_title = 2131365012;
        public static final int tv_verification_title = 2131365036;
        public static final int view = 2131365103;
        public static final int window_view = 2131365191;

        private id() {}
    }

    public static final class layout {
        public static final int sos_sdk_activity_agreement = 2131559127;
        public static final int sos_sdk_activity_auth_person = 2131559128;
        public static final int sos_sdk_activity_auth_persons = 2131559129;
        public static final int sos_sdk_activity_document_validation = 2131559130;
        public static final int sos_sdk_activity_edit_phone_confirm = 2131559131;
        public static final int sos_sdk_activity_edit_phone_number = 2131559132;
        public static final int sos_sdk_activity_edit_secret_code = 2131559133;
        public static final int sos_sdk_activity_how_to_come_frame = 2131559134;
        public static final int sos_sdk_activity_image_viewer = 2131559135;
        public static final int sos_sdk_activity_message = 2131559136;
        public static final int sos_sdk_activity_passport_scan = 2131559137;
        public static final int sos_sdk_activity_read_contacts_denied_forever = 2131559138;
        public static final int sos_sdk_activity_settings = 2131559139;
        public static final int sos_sdk_activity_sign_land = 2131559140;
        public static final int sos_sdk_activity_sos = 2131559141;
        public static final int sos_sdk_activity_sos_service_activitor = 2131559142;
        public static final int sos_sdk_fragment_actions = 2131559143;
        public static final int sos_sdk_fragment_address = 2131559144;
        public static final int sos_sdk_fragment_contacts = 2131559145;
        public static final int sos_sdk_fragment_hint_list = 2131559146;
        public static final int sos_sdk_fragment_how_to_come = 2131559147;
        public static final int sos_sdk_fragment_legal_address = 2131559148;
        public static final int sos_sdk_fragment_passport = 2131559149;
        public static final int sos_sdk_fragment_remove_auth_person = 2131559150;
        public static final int sos_sdk_fragment_remove_auth_person_phone = 2131559151;
        public static final int sos_sdk_fragment_residence_doc = 2131559152;
        public static final int sos_sdk_fragment_residence_kind = 2131559153;
        public static final int sos_sdk_fragment_sign = 2131559154;
        public static final int sos_sdk_fragment_sms_verification = 2131559155;
        public static final int sos_sdk_fragment_terms = 2131559156;
        public static final int sos_sdk_item_add = 2131559157;
        public static final int sos_sdk_item_add_phone = 2131559158;
        public static final int sos_sdk_item_auth_person_cell = 2131559159;
        public static final int sos_sdk_item_auth_person_name = 2131559160;
        public static final int sos_sdk_item_auth_person_phone = 2131559161;
        public static final int sos_sdk_item_auth_persons_info = 2131559162;
        public static final int sos_sdk_item_cell = 2131559163;
        public static final int sos_sdk_item_cells = 2131559164;
        public static final int sos_sdk_item_doc = 2131559165;
        public static final int sos_sdk_item_hint = 2131559166;
        public static final int sos_sdk_item_pdf_page = 2131559167;
        public static final int sos_sdk_item_photo = 2131559168;
        public static final int sos_sdk_item_remove = 2131559169;

        private layout() {}
    }

    public static final class menu {
        public static final int sossdk_settings = 2131689492;

        private menu() {}
    }

    public static final class plurals {
        public static final int sos_sdk_contacts_template = 2131820592;
        public static final int sos_sdk_files_limit_template = 2131820593;
        public static final int sos_sdk_hold_sos_seconds_template = 2131820594;
        public static final int sos_sdk_photos_limit_template = 2131820595;
        public static final int sos_sdk_seconds_to_cancel_template = 2131820596;

        private plurals() {}
    }

    public static final class raw {
        public static final int sos_sdk_alarm_lottie = 2131886115;
        public static final int sos_sdk_blur = 2131886116;
        public static final int sos_sdk_checkmark_lottie = 2131886117;
        public static final int sos_sdk_complete_lottie = 2131886118;

        private raw() {}
    }

    public static final class string {
        public static final int call_support = 2131951758;
        public static final int later = 2131953079;
        public static final int save = 2131954092;
        public static final int sos_idle_title = 2131954272;
        public static final int sos_sdk_accept_promo_terms = 2131954339;
        public static final int sos_sdk_accept_terms = 2131954340;
        public static final int sos_sdk_add = 2131954341;
        public static final int sos_sdk_add_auth_person_error_message = 2131954342;
        public static final int sos_sdk_add_auth_person_error_title = 2131954343;
        public static final int sos_sdk_add_custom = 2131954344;
        public static final int sos_sdk_add_number = 2131954345;
        public static final int sos_sdk_address_hint = 2131954346;
        public static final int sos_sdk_address_invalidate_msg = 2131954347;
        public static final int sos_sdk_address_is_not_complete = 2131954348;
        public static final int sos_sdk_address_subtitle = 2131954349;
        public static final int sos_sdk_address_title = 2131954350;
        public static final int sos_sdk_agreement = 2131954351;
        public static final int sos_sdk_agreement_loading = 2131954352;
        public static final int sos_sdk_android = 2131954353;
        public static final int sos_sdk_auth_person_created = 2131954354;
        public static final int sos_sdk_auth_person_deleted = 2131954355;
        public static final int sos_sdk_auth_person_name_hint = 2131954356;
        public static final int sos_sdk_auth_person_title = 2131954357;
        public static final int sos_sdk_auth_persons = 2131954358;
        public static final int sos_sdk_auth_persons_info = 2131954359;
        public static final int sos_sdk_birth_date = 2131954360;
        public static final int sos_sdk_birth_date_hint = 2131954361;
        public static final int sos_sdk_by_bank_card = 2131954362;
        public static final int sos_sdk_call_one_more = 2131954363;
        public static final int sos_sdk_cancel = 2131954364;
        public static final int sos_sdk_change = 2131954365;
        public static final int sos_sdk_change_number = 2131954366;
        public static final int sos_sdk_changes_saved = 2131954367;
        public static final int sos_sdk_clarifying_photo = 2131954368;
        public static final int sos_sdk_client = 2131954369;
        public static final int sos_sdk_close = 2131954370;
        public static final int sos_sdk_code = 2131954371;
        public static final int sos_sdk_code_changed_successfully = 2131954372;
        public static final int sos_sdk_code_changing_failed = 2131954373;
        public static final int sos_sdk_comment_hint = 2131954374;
        public static final int sos_sdk_common_reason_error_payment = 2131954375;
        public static final int sos_sdk_complete_request = 2131954376;
        public static final int sos_sdk_contact_email_help = 2131954377;
        public static final int sos_sdk_contact_phone_help = 2131954378;
        public static final int sos_sdk_contacts_data = 2131954379;
        public static final int sos_sdk_cost_for_month = 2131954380;
        public static final int sos_sdk_cost_service = 2131954381;
        public static final int sos_sdk_critical_error_descr = 2131954382;
        public static final int sos_sdk_critical_error_title = 2131954383;
        public static final int sos_sdk_deeplink_pay_progress = 2131954384;
        public static final int sos_sdk_do_want_to_remove_auth_person = 2131954385;
        public static final int sos_sdk_document_sample = 2131954386;
        public static final int sos_sdk_done = 2131954387;
        public static final int sos_sdk_edit = 2131954388;
        public static final int sos_sdk_edit_secret_code = 2131954389;
        public static final int sos_sdk_edit_secret_code_help = 2131954390;
        public static final int sos_sdk_edit_short = 2131954391;
        public static final int sos_sdk_email_hint = 2131954392;
        public static final int sos_sdk_emergency_call = 2131954393;
        public static final int sos_sdk_enable_camera_permission_settings = 2131954394;
        public static final int sos_sdk_enable_read_storage_permission_settings = 2131954395;
        public static final int sos_sdk_enter_manually = 2131954396;
        public static final int sos_sdk_enter_sms_code = 2131954397;
        public static final int sos_sdk_entry = 2131954398;
        public static final int sos_sdk_error_attachment_is_too_large = 2131954399;
        public static final int sos_sdk_error_common = 2131954400;
        public static final int sos_sdk_error_connection = 2131954401;
        public static final int sos_sdk_error_incorrect_address = 2131954402;
        public static final int sos_sdk_error_incorrect_document_type = 2131954403;
        public static final int sos_sdk_error_incorrect_email = 2131954404;
        public static final int sos_sdk_error_incorrect_number = 2131954405;
        public static final int sos_sdk_error_payment = 2131954406;
        public static final int sos_sdk_error_payment_process = 2131954407;
        public static final int sos_sdk_exit_descr = 2131954408;
        public static final int sos_sdk_exit_question = 2131954409;
        public static final int sos_sdk_fio = 2131954410;
        public static final int sos_sdk_floor = 2131954411;
        public static final int sos_sdk_for_passport_photo = 2131954412;
        public static final int sos_sdk_full_name = 2131954413;
        public static final int sos_sdk_full_name_hint = 2131954414;
        public static final int sos_sdk_generate_secret_word = 2131954415;
        public static final int sos_sdk_get_a_new_code = 2131954416;
        public static final int sos_sdk_go_to_payment = 2131954417;
        public static final int sos_sdk_go_to_settings = 2131954418;
        public static final int sos_sdk_good = 2131954419;
        public static final int sos_sdk_has_no_address = 2131954420;
        public static final int sos_sdk_has_no_cyrillic_symbols_error = 2131954421;
        public static final int sos_sdk_has_no_time_for_code = 2131954422;
        public static final int sos_sdk_has_residence_permit = 2131954423;
        public static final int sos_sdk_has_special_symbols_error = 2131954424;
        public static final int sos_sdk_hh_mm_time_format = 2131954425;
        public static final int sos_sdk_homeowner = 2131954426;
        public static final int sos_sdk_how_to_come = 2131954427;
        public static final int sos_sdk_how_to_come_subtitle = 2131954428;
        public static final int sos_sdk_how_to_come_title = 2131954429;
        public static final int sos_sdk_how_to_take_photo = 2131954430;
        public static final int sos_sdk_incorrect_email = 2131954431;
        public static final int sos_sdk_incorrect_format = 2131954432;
        public static final int sos_sdk_incorrect_phone = 2131954433;
        public static final int sos_sdk_intercom = 2131954434;
        public static final int sos_sdk_invalid_code = 2131954435;
        public static final int sos_sdk_issue_date = 2131954436;
        public static final int sos_sdk_issue_date_hint = 2131954437;
        public static final int sos_sdk_issued_by = 2131954438;
        public static final int sos_sdk_issued_by_hint = 2131954439;
        public static final int sos_sdk_issuer_code = 2131954440;
        public static final int sos_sdk_issuer_code_hint = 2131954441;
        public static final int sos_sdk_legal_address_separator = 2131954442;
        public static final int sos_sdk_legal_address_title = 2131954443;
        public static final int sos_sdk_legal_norms = 2131954444;
        public static final int sos_sdk_let_read_contacts = 2131954445;
        public static final int sos_sdk_motion_layout_is_in_edit_mode_attach_state_change_listener = 2131954446;
        public static final int sos_sdk_motion_layout_is_in_edit_mode_attach_time = 2131954447;
        public static final int sos_sdk_name_min_length_error_template = 2131954448;
        public static final int sos_sdk_name_pattern = 2131954449;
        public static final int sos_sdk_new_secret_code = 2131954450;
        public static final int sos_sdk_new_secret_code_help = 2131954451;
        public static final int sos_sdk_next = 2131954452;
        public static final int sos_sdk_nice = 2131954453;
        public static final int sos_sdk_not_found = 2131954454;
        public static final int sos_sdk_not_setup = 2131954455;
        public static final int sos_sdk_number = 2131954456;
        public static final int sos_sdk_object_address = 2131954457;
        public static final int sos_sdk_ok = 2131954458;
        public static final int sos_sdk_open_camera = 2131954459;
        public static final int sos_sdk_ownership_photo = 2131954460;
        public static final int sos_sdk_ownership_template = 2131954461;
        public static final int sos_sdk_passport = 2131954462;
        public static final int sos_sdk_passport_data = 2131954463;
        public static final int sos_sdk_passport_photo = 2131954464;
        public static final int sos_sdk_passport_recognize_error = 2131954465;
        public static final int sos_sdk_passport_scan = 2131954466;
        public static final int sos_sdk_passport_scan_hint = 2131954467;
        public static final int sos_sdk_pay_by_sberpay = 2131954468;
        public static final int sos_sdk_pay_by_sbp = 2131954469;
        public static final int sos_sdk_pay_success_info = 2131954470;
        public static final int sos_sdk_pay_via_sbp = 2131954471;
        public static final int sos_sdk_payment = 2131954472;
        public static final int sos_sdk_payment_process = 2131954473;
        public static final int sos_sdk_payment_subtitle = 2131954474;
        public static final int sos_sdk_payment_title = 2131954475;
        public static final int sos_sdk_permit_photo = 2131954476;
        public static final int sos_sdk_permit_template = 2131954477;
        public static final int sos_sdk_phone_changed_failure = 2131954478;
        public static final int sos_sdk_phone_changed_successfully = 2131954479;
        public static final int sos_sdk_phone_confirm = 2131954480;
        public static final int sos_sdk_phone_hint = 2131954481;
        public static final int sos_sdk_phone_number = 2131954482;
        public static final int sos_sdk_phone_number_help = 2131954483;
        public static final int sos_sdk_phone_number_template = 2131954484;
        public static final int sos_sdk_phone_removing = 2131954485;
        public static final int sos_sdk_pick_another_photo = 2131954486;
        public static final int sos_sdk_pick_document = 2131954487;
        public static final int sos_sdk_pick_photo = 2131954488;
        public static final int sos_sdk_private_home_msg = 2131954489;
        public static final int sos_sdk_read_contacts_rational = 2131954490;
        public static final int sos_sdk_recycler_view_on_moved = 2131954491;
        public static final int sos_sdk_recycler_view_touch_helper = 2131954492;
        public static final int sos_sdk_remove = 2131954493;
        public static final int sos_sdk_remove_auth_person_error_message = 2131954494;
        public static final int sos_sdk_remove_auth_person_error_title = 2131954495;
        public static final int sos_sdk_remove_last_auth_person_error = 2131954496;
        public static final int sos_sdk_remove_phone_error_message = 2131954497;
        public static final int sos_sdk_remove_phone_error_title = 2131954498;
        public static final int sos_sdk_rent = 2131954499;
        public static final int sos_sdk_rent_photo = 2131954500;
        public static final int sos_sdk_rent_template = 2131954501;
        public static final int sos_sdk_repeat_secret_code = 2131954502;
        public static final int sos_sdk_request_accept = 2131954503;
        public static final int sos_sdk_request_critical_error_descr = 2131954504;
        public static final int sos_sdk_required_field = 2131954505;
        public static final int sos_sdk_residence_confirmation = 2131954506;
        public static final int sos_sdk_retake = 2131954507;
        public static final int sos_sdk_retry = 2131954508;
        public static final int sos_sdk_room = 2131954509;
        public static final int sos_sdk_sber_package_name = 2131954510;
        public static final int sos_sdk_sberpay = 2131954511;
        public static final int sos_sdk_scan = 2131954512;
        public static final int sos_sdk_scan_again = 2131954513;
        public static final int sos_sdk_scan_first_passport_page = 2131954514;
        public static final int sos_sdk_scanning = 2131954515;
        public static final int sos_sdk_secret_word = 2131954516;
        public static final int sos_sdk_secret_word_help = 2131954517;
        public static final int sos_sdk_secret_word_max_length_error_template = 2131954518;
        public static final int sos_sdk_secret_word_min_length_error_template = 2131954519;
        public static final int sos_sdk_select_another_address = 2131954520;
        public static final int sos_sdk_send_to_the_phone_number = 2131954521;
        public static final int sos_sdk_sent_to_template = 2131954522;
        public static final int sos_sdk_serial_error_template = 2131954523;
        public static final int sos_sdk_serial_number = 2131954524;
        public static final int sos_sdk_serial_number_hint = 2131954525;
        public static final int sos_sdk_settings = 2131954526;
        public static final int sos_sdk_sign_descr = 2131954527;
        public static final int sos_sdk_sign_hint = 2131954528;
        public static final int sos_sdk_sign_title = 2131954529;
        public static final int sos_sdk_skip = 2131954530;
        public static final int sos_sdk_sos_button = 2131954531;
        public static final int sos_sdk_sos_cancelling = 2131954532;
        public static final int sos_sdk_sos_complete = 2131954533;
        public static final int sos_sdk_sos_performed = 2131954534;
        public static final int sos_sdk_sos_scheme = 2131954535;
        public static final int sos_sdk_step_template = 2131954536;
        public static final int sos_sdk_tag_name_formatter_text_change_callback = 2131954537;
        public static final int sos_sdk_tag_on_text_changed = 2131954538;
        public static final int sos_sdk_tag_shader = 2131954539;
        public static final int sos_sdk_tag_space_text_formatter = 2131954540;
        public static final int sos_sdk_tag_text_change_callback = 2131954541;
        public static final int sos_sdk_tag_transition_complete = 2131954542;
        public static final int sos_sdk_tag_transition_last_state_to = 2131954543;
        public static final int sos_sdk_take_photo = 2131954544;
        public static final int sos_sdk_terminate = 2131954545;
        public static final int sos_sdk_terms_title = 2131954546;
        public static final int sos_sdk_text_animation = 2131954547;
        public static final int sos_sdk_text_animation_target = 2131954548;
        public static final int sos_sdk_text_timer = 2131954549;
        public static final int sos_sdk_to_cancel = 2131954550;
        public static final int sos_sdk_try_again = 2131954551;
        public static final int sos_sdk_understood = 2131954552;
        public static final int sos_sdk_unexpected_error = 2131954553;
        public static final int sos_sdk_upload_all_pages = 2131954554;
        public static final int sos_sdk_upload_one_page = 2131954555;
        public static final int sos_sdk_upload_ownership_doc = 2131954556;
        public static final int sos_sdk_upload_permit = 2131954557;
        public static final int sos_sdk_upload_rent_doc = 2131954558;
        public static final int sos_sdk_validates_your_document = 2131954559;
        public static final int sos_sdk_validates_your_document_descr = 2131954560;
        public static final int sos_sdk_validation_failed = 2131954561;
        public static final int sos_sdk_validation_failed_descr = 2131954562;
        public static final int sos_sdk_verification = 2131954563;
        public static final int sos_sdk_view_on_down = 2131954564;
        public static final int sos_sdk_you_cancel_sos = 2131954565;
        public static final int to_address_template = 2131954634;
        public static final int to_address_template_2 = 2131954635;

        private string() {}
    }

    public static final class style {
        public static final int MTS_IconButton_Blur_Large_IconPrimary = 2132017644;
        public static final int MTS_IconButton_Ghost_Large_IconPrimary = 2132017650;
        public static final int MTS_IconButton_Ghost_Small_IconPrimary = 2132017653;
        public static final int MTS_IconButton_Secondary_IconPrimary = 2132017666;
        public static final int MTS_IconButton_Secondary_Large_IconPrimary = 2132017668;
        public static final int MTS_IconButton_Secondary_Small_IconPrimary = 2132017671;
        public static final int MTS_ModalCard_NoShadow = 2132017691;
        public static final int MTS_Switch_NoShadow = 2132017772;
        public static final int MTS_Typography_Caption_BoldCompact_Secondary = 2132017786;
        public static final int MTS_Typography_P2_RegularCompact_Link = 2132017819;
        public static final int MTS_Typography_P2_RegularCompact_Negative = 2132017820;
        public static final int MTS_Typography_P2_RegularCompact_Secondary = 2132017821;
        public static final int MTS_Typography_P3_RegularCompact_Secondary = 2132017832;
        public static final int SosSdkBaseTheme = 2132018416;
        public static final int SosSdkCodeEditTextStyle = 2132018417;
        public static final int SosSdkNavbarBlur = 2132018418;
        public static final int SosSdkTheme = 2132018419;
        public static final int sosSdkRoundRect12 = 2132019199;
        public static final int sosSdkRoundRect16 = 2132019200;
        public static final int sosSdkRoundRect20 = 2132019201;

        private style() {}
    }

    public static final class styleable {
        public static final int CodeEditText_sosSdkStrokeColorCurrent = 0;
        public static final int CodeEditText_sosSdkStrokeColorNegative = 1;
        public static final int CodeEditText_sosSdkStrokeColorNormal = 2;
        public static final int CodeEditText_sosSdkStrokeColorPositive = 3;
        public static final int[] CodeEditText = {
                R.attr.sosSdkStrokeColorCurrent, R.attr.sosSdkStrokeColorNegative,
                R.attr.sosSdkStrokeColorNormal, R.attr.sosSdkStrokeColorPositive
        };
        public static final int SignatureView_sosSdkBorderColor = 0;
        public static final int SignatureView_sosSdkBorderStrokeWidth = 1;
        public static final int SignatureView_sosSdkGridColor = 2;
        public static final int SignatureView_sosSdkGridStrokeWidth = 3;
        public static final int SignatureView_sosSdkMinGridStep = 4;
        public static final int SignatureView_sosSdkShowBorder = 5;
        public static final int SignatureView_sosSdkShowGrid = 6;
        public static final int SignatureView_sosSdkSignatureColor = 7;
        public static final int SignatureView_sosSdkSignatureStrokeWidth = 8;
        public static final int[] SignatureView = {
                R.attr.sosSdkBorderColor, R.attr.sosSdkBorderStrokeWidth,
                R.attr.sosSdkGridColor, R.attr.sosSdkGridStrokeWidth,
                R.attr.sosSdkMinGridStep, R.attr.sosSdkShowBorder,
                R.attr.sosSdkShowGrid, R.attr.sosSdkSignatureColor,
                R.attr.sosSdkSignatureStrokeWidth
        };
        public static final int ZoomView_sossdk_clipEnabled = 0;
        public static final int[] ZoomView = {
                R.attr.sossdk_clipEnabled
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int sos_sdk_activity_auth_persons_scene = 2132148235;
        public static final int sos_sdk_fragment_address_scene = 2132148236;
        public static final int sos_sdk_fragment_contacts_scene = 2132148237;
        public static final int sos_sdk_fragment_how_to_come_scene = 2132148238;
        public static final int sos_sdk_fragment_legal_address_scene = 2132148239;
        public static final int sos_sdk_fragment_passport_scene = 2132148240;
        public static final int sos_sdk_item_auth_person_cell_scene = 2132148241;
        public static final int sos_sdk_provider_paths = 2132148242;

        private xml() {}
    }
}
