package com.briletec.mvp;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131951699;

        private string() {
        }
    }
}
