package com.briletec.utils;

public final class R {
    private R() {
    }

    public static final class plurals {
        public static final int days = 2131820547;
        public static final int hours = 2131820552;
        public static final int minutes = 2131820554;
        public static final int months = 2131820556;
        public static final int seconds = 2131820591;

        private plurals() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951699;
        public static final int end_string = 2131952750;
        public static final int long_ago = 2131953125;
        public static final int now = 2131953555;
        public static final int view_scope_tag = 2131954715;

        private string() {
        }
    }
}
