package com.briletec.requests;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int image_loader2_tag = 2131362975;
        public static final int image_loader_tag = 2131362976;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951699;
        public static final int background_loading_data_changed_observer = 2131951721;
        public static final int background_loading_range_loader = 2131951722;
        public static final int background_loading_scroll_listener = 2131951723;
        public static final int error_common = 2131952764;
        public static final int error_connection = 2131952765;

        private string() {
        }
    }
}
