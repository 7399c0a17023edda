package ru.telvolin.analytics.sdk;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int class2root = 2131886084;
        public static final int gosu = 2131886089;
        public static final int tls_external = 2131886120;
        public static final int winca = 2131886123;

        private raw() {
        }
    }

    public static final class string {
        public static final int custom_permission_description_access_to_tracker_service = 2131952361;

        private string() {
        }
    }
}
