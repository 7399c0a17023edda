package ru.dortavo.smarthome.features.home.api;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int WhiteBackgroundDialogTheme = 2132018809;
        public static final int WhiteBackgroundTheme = 2132018810;

        private style() {
        }
    }
}
