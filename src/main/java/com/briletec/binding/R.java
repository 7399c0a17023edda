package com.briletec.binding;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131951699;
        public static final int back_color_animation = 2131951717;
        public static final int back_color_animation_target = 2131951718;
        public static final int back_tint_animation = 2131951719;
        public static final int back_tint_animation_target = 2131951720;
        public static final int card_corners_animation = 2131952095;
        public static final int card_corners_animation_target = 2131952096;
        public static final int drawable_tint_animation = 2131952701;
        public static final int drawable_tint_animation_target = 2131952702;
        public static final int elevation_animation = 2131952737;
        public static final int elevation_animation_target = 2131952738;
        public static final int icon_tint_animation = 2131953056;
        public static final int icon_tint_animation_target = 2131953057;
        public static final int image_tint_animation = 2131953058;
        public static final int image_tint_animation_target = 2131953059;
        public static final int matrix_animation = 2131953165;
        public static final int matrix_animation_target = 2131953166;
        public static final int on_scrolled_to_last_item_callback = 2131953569;
        public static final int on_scrolled_to_last_item_count = 2131953570;
        public static final int on_scrolled_to_last_item_function = 2131953571;
        public static final int text_color_animation = 2131954602;
        public static final int text_color_animation_target = 2131954603;
        public static final int visible_animation = 2131954717;
        public static final int visible_animation_target = 2131954718;

        private string() {
        }
    }
}
