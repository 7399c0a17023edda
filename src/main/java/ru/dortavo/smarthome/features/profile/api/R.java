package ru.dortavo.smarthome.features.profile.api;

public final class R {

    private R() {}

    public static final class style {

        private style() {}

        public static final int WhiteBackgroundTheme = 2132018810;
        public static final int WhiteBackgroundDialogTheme = 2132018809;
    }

}
