package ru.telvolin.sso;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int SDKSSOBaseRoundedBottomSheetDialog;
        public static final int SDKSSOBottomSheet = 0x7f140493;
        public static final int SDKSSOCustomDialog;
        public static final int SDKSSOText = 0x7f140495;
        public static final int SDKSSOText_Error = 0x7f140496;
        public static final int SDKSSOText_H3 = 0x7f140497;
        public static final int SDKSSOText_Header = 0x7f140498;
        public static final int SDKSSOText_HeaderBlack17 = 0x7f140499;
        public static final int SDKSSOText_P2 = 0x7f14049a;
        public static final int SDKSSOText_P2_Medium = 0x7f14049b;
        public static final int SDKSSOText_P3 = 0x7f14049c;
        public static final int SDKSSOText_P3_Medium = 0x7f14049d;
        public static final int SDKSSOText_P3_Regular = 0x7f14049e;
        public static final int SDKSSOText_P4 = 0x7f14049f;
        public static final int SDKSSOText_ParagraphGray14 = 0x7f1404a0;
        public static final int SDKSSOVerticalList = 0x7f1404a1;
        public static final int SDKSSSOFlatButton = 0x7f1404a2;
        public static final int SDKSSSOGrayButton = 0x7f1404a3;
        public static final int SDKSSSORedButton = 0x7f1404a4;
        public static final int SdkSsoProgressFormRedNew;

        static {
            SDKSSOBaseRoundedBottomSheetDialog = 0x7f140492;
            SDKSSOCustomDialog = 0x7f140494;
            SdkSsoProgressFormRedNew = 0x7f1404af;
        }

        private style() {
        }
    }

    public static final class string {
        public static final int SDK_VERSION = 0x7f130000;
        public static final int sdk_sso_adapter_tag;
        public static final int sdk_sso_add_account = 0x7f1309cf;
        public static final int sdk_sso_authenticator_label = 0x7f1309d0;
        public static final int sdk_sso_cancel = 0x7f1309d1;
        public static final int sdk_sso_delete = 0x7f1309d2;
        public static final int sdk_sso_lbsv_mask;
        public static final int sdk_sso_login = 0x7f1309d4;
        public static final int sdk_sso_login_error = 0x7f1309d5;
        public static final int sdk_sso_login_with = 0x7f1309d6;
        public static final int sdk_sso_remove_account_dialog_cancel = 0x7f1309d7;
        public static final int sdk_sso_remove_account_dialog_confirm = 0x7f1309d8;
        public static final int sdk_sso_remove_account_dialog_message;
        public static final int sdk_sso_select_account = 0x7f1309da;

        static {
            sdk_sso_adapter_tag = 0x7f1309ce;
            sdk_sso_lbsv_mask = 0x7f1309d3;
            sdk_sso_remove_account_dialog_message = 0x7f1309d9;
        }

        private string() {
        }
    }

    public static final class font {
        public static final int mts_compact_black = 0x7f090003;
        public static final int mts_compact_bold = 0x7f090004;
        public static final int mts_compact_medium = 0x7f090005;
        public static final int mts_compact_regular = 0x7f090006;
        public static final int sso_font_bold = 0x7f090036;
        public static final int sso_font_medium = 0x7f090037;
        public static final int sso_font_regular = 0x7f090038;

        private font() {
        }
    }

    public static final class dimen {
        public static final int sdk_sso_button_radius = 0x7f070605;
        public static final int sdk_sso_dialog_padding = 0x7f070606;
        public static final int sdk_sso_dialog_radius = 0x7f070607;

        private dimen() {
        }
    }

    public static final class color {
        public static final int sso_account_done = 0x7f060511;
        public static final int sso_account_done_accent = 0x7f060512;
        public static final int sso_account_progress;
        public static final int sso_add_account_icon_bg_color = 0x7f060514;
        public static final int sso_add_pure_white = 0x7f060515;
        public static final int sso_brand = 0x7f060516;
        public static final int sso_ds_accent_active = 0x7f060517;
        public static final int sso_ds_accent_negative = 0x7f060518;
        public static final int sso_ds_background_bottom_sheet_line = 0x7f060519;
        public static final int sso_ds_background_hover = 0x7f06051a;
        public static final int sso_ds_background_modal;
        public static final int sso_ds_background_mts_id_badge = 0x7f06051c;
        public static final int sso_ds_control_inactive = 0x7f06051d;
        public static final int sso_ds_control_tertiary_active = 0x7f06051e;
        public static final int sso_ds_mts_red = 0x7f06051f;
        public static final int sso_ds_mts_red_pressed = 0x7f060520;
        public static final int sso_ds_scrollbar = 0x7f060521;
        public static final int sso_ds_text_headline = 0x7f060522;
        public static final int sso_ds_text_negative = 0x7f060523;
        public static final int sso_ds_text_primary = 0x7f060524;
        public static final int sso_ds_text_secondary = 0x7f060525;
        public static final int sso_ds_transparent;
        public static final int sso_icon_primary = 0x7f060527;
        public static final int sso_icon_secondary = 0x7f060528;

        static {
            sso_account_progress = 0x7f060513;
            sso_ds_background_modal = 0x7f06051b;
            sso_ds_transparent = 0x7f060526;
        }

        private color() {
        }
    }

    public static final class drawable {
        public static final int sdk_sso_bg_round_avatar = 0x7f0815f4;
        public static final int sdk_sso_border = 0x7f0815f5;
        public static final int sdk_sso_bottom_sheet_line = 0x7f0815f6;
        public static final int sdk_sso_ic_add_user = 0x7f0815f7;
        public static final int sdk_sso_ic_arrow_back = 0x7f0815f8;
        public static final int sdk_sso_ic_avatar = 0x7f0815f9;
        public static final int sdk_sso_ic_bullet = 0x7f0815fa;
        public static final int sdk_sso_ic_done = 0x7f0815fb;
        public static final int sdk_sso_ic_egg = 0x7f0815fc;
        public static final int sdk_sso_ic_switch_account = 0x7f0815fd;
        public static final int sdk_sso_ic_three_dots = 0x7f0815fe;
        public static final int sdk_sso_ic_trash = 0x7f0815ff;
        public static final int sdk_sso_ic_warning = 0x7f081600;
        public static final int sdk_sso_mts_id_badge = 0x7f081601;
        public static final int sdk_sso_selector_bg_account;
        public static final int sdk_sso_selector_delete = 0x7f081603;
        public static final int sdk_sso_selector_gray_button = 0x7f081604;
        public static final int sdk_sso_selector_red_button = 0x7f081605;
        public static final int sdk_sso_shape_bg_account_normal;
        public static final int sdk_sso_shape_bg_account_pressed = 0x7f081607;
        public static final int sdk_sso_shape_bottom_sheet_bg = 0x7f081608;
        public static final int sdk_sso_shape_button = 0x7f081609;
        public static final int sdk_sso_shape_button_disabled = 0x7f08160a;
        public static final int sdk_sso_shape_button_pressed = 0x7f08160b;
        public static final int sdk_sso_shape_button_red = 0x7f08160c;
        public static final int sdk_sso_shape_button_red_pressed = 0x7f08160d;
        public static final int sdk_sso_shape_delete_normal = 0x7f08160e;
        public static final int sdk_sso_shape_delete_pressed = 0x7f08160f;
        public static final int sdk_sso_shape_dialog_delete = 0x7f081610;
        public static final int sdk_sso_shape_progress = 0x7f081611;
        public static final int sdk_sso_shape_scrollbar = 0x7f081612;
        public static final int sdk_sso_spinner = 0x7f081613;

        static {
            sdk_sso_selector_bg_account = 0x7f081602;
            sdk_sso_shape_bg_account_normal = 0x7f081606;
        }

        private drawable() {
        }
    }

    public static final class animator {
        public static final int anim_press = 0x7f020000;

        private animator() {
        }
    }

    public static final class layout {
        public static final int sdk_sso_activity_seamless;
        public static final int sdk_sso_dialog_delete;
        public static final int sdk_sso_fragment_auth;
        public static final int sdk_sso_fragment_main;
        public static final int sdk_sso_itm_acc_account;
        public static final int sdk_sso_itm_acc_button;
        public static final int sdk_sso_layout_acc_dialog;
        public static final int sdk_sso_layout_passp_auth;
        public static final int sdk_sso_loader_fragment;
        public static final int sdk_sso_rv_list_item = 0x7f0d02d3;

        static {
            sdk_sso_activity_seamless = 0x7f0d02ca;
            sdk_sso_dialog_delete = 0x7f0d02cb;
            sdk_sso_fragment_auth = 0x7f0d02cc;
            sdk_sso_fragment_main = 0x7f0d02cd;
            sdk_sso_itm_acc_account = 0x7f0d02ce;
            sdk_sso_itm_acc_button = 0x7f0d02cf;
            sdk_sso_layout_acc_dialog = 0x7f0d02d0;
            sdk_sso_layout_passp_auth = 0x7f0d02d1;
            sdk_sso_loader_fragment = 0x7f0d02d2;
        }

        private layout() {
        }
    }

    public static final class id {
        public static final int authFormInternalUseOnly;
        public static final int borderSdkSso = 0x7f0a00df;
        public static final int btnSdkSsoAddAccount;
        public static final int btnSdkSsoCancel;
        public static final int btnSdkSsoDel;
        public static final int btnSdkSsoDelete;
        public static final int btnSdkSsoIcon = 0x7f0a0121;
        public static final int btnSdkSsoText = 0x7f0a0122;
        public static final int itemName = 0x7f0a04cc;
        public static final int progress;
        public static final int sdkSsoAccountItemRoot;
        public static final int sdkSsoAccounts;
        public static final int sdkSsoBadge = 0x7f0a0996;
        public static final int sdkSsoContentBarrier = 0x7f0a0997;
        public static final int sdkSsoCurrentSignImage;
        public static final int sdkSsoDialogHeader;
        public static final int sdkSsoDialogLine = 0x7f0a099a;
        public static final int sdkSsoErrorMessage;
        public static final int sdkSsoHeader = 0x7f0a099c;
        public static final int sdkSsoProfileAvatar;
        public static final int sdkSsoProgress;
        public static final int sdkSsoProgressForm;
        public static final int sdkSsoRvSwipeId;
        public static final int sdkSsoThreeDots;
        public static final int sdkSsoUserName;
        public static final int sdkSsoUserPhone;
        public static final int sdkSsoWebLoginForm;
        public static final int sdkssoDialogRoot = 0x7f0a09a6;
        public static final int ssoAuthForm;
        public static final int ssoСontainer;

        static {
            authFormInternalUseOnly = 0x7f0a009f;
            btnSdkSsoAddAccount = 0x7f0a011d;
            btnSdkSsoCancel = 0x7f0a011e;
            btnSdkSsoDel = 0x7f0a011f;
            btnSdkSsoDelete = 0x7f0a0120;
            progress = 0x7f0a08e0;
            sdkSsoAccountItemRoot = 0x7f0a0994;
            sdkSsoAccounts = 0x7f0a0995;
            sdkSsoCurrentSignImage = 0x7f0a0998;
            sdkSsoDialogHeader = 0x7f0a0999;
            sdkSsoErrorMessage = 0x7f0a099b;
            sdkSsoProfileAvatar = 0x7f0a099d;
            sdkSsoProgress = 0x7f0a099e;
            sdkSsoProgressForm = 0x7f0a099f;
            sdkSsoRvSwipeId = 0x7f0a09a0;
            sdkSsoThreeDots = 0x7f0a09a1;
            sdkSsoUserName = 0x7f0a09a2;
            sdkSsoUserPhone = 0x7f0a09a3;
            sdkSsoWebLoginForm = 0x7f0a09a4;
            ssoAuthForm = 0x7f0a0a3c;
            ssoСontainer = 0x7f0a0a3d;
        }

        private id() {
        }
    }

    public static final class array {
        public static final int sdk_sso_scope_account = 0x7f030008;
        public static final int sdk_sso_scope_autoconvergent = 0x7f030009;
        public static final int sdk_sso_scope_dbo = 0x7f03000a;
        public static final int sdk_sso_scope_documents = 0x7f03000b;
        public static final int sdk_sso_scope_email = 0x7f03000c;
        public static final int sdk_sso_scope_gr_personal_data = 0x7f03000d;
        public static final int sdk_sso_scope_gr_user_address = 0x7f03000e;
        public static final int sdk_sso_scope_identity_doc = 0x7f03000f;
        public static final int sdk_sso_scope_identitydoc = 0x7f030010;
        public static final int sdk_sso_scope_info = 0x7f030011;
        public static final int sdk_sso_scope_junior = 0x7f030012;
        public static final int sdk_sso_scope_lbsv = 0x7f030013;
        public static final int sdk_sso_scope_mgts = 0x7f030014;
        public static final int sdk_sso_scope_personal_data = 0x7f030015;
        public static final int sdk_sso_scope_phone = 0x7f030016;
        public static final int sdk_sso_scope_profile = 0x7f030017;
        public static final int sdk_sso_scope_slaves_all = 0x7f030018;
        public static final int sdk_sso_scope_slavesall = 0x7f030019;
        public static final int sdk_sso_scope_user_address = 0x7f03001a;
        public static final int sdk_sso_white_list;

        static {
            sdk_sso_white_list = 0x7f03001b;
        }

        private array() {
        }
    }

    public static final class xml {
        public static final int authenticator = 0x7f160002;

        private xml() {
        }
    }
}
