package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.textarea.R

/**
 * Тип фона Textarea
 * @param backgroundRes фон Textarea
 * @param errorBackgroundRes фон Textarea в состоянии ошибки
 * @param optionalBackgroundRes дополнительный фон Textarea
 */
enum class TextareaBackgroundType(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val errorBackgroundRes: Int,
    @DrawableRes val optionalBackgroundRes: Int
) {
    /**
     * основной фон (по умолчанию)
     */
    PRIMARY(
        R.drawable.bg_mts_textarea, R.drawable.bg_mts_textarea_error, R.drawable.bg_mts_textarea_optional,
    ),

    /**
     * приподнятый фон
     */
    SECONDARY(
        R.drawable.bg_mts_textarea_elevated, R.drawable.bg_mts_textarea_elevated_error,
        R.drawable.bg_mts_textarea_elevated_optional,
    );

    companion object {
        /**
         * Looks up by ordinal: 0 gives PRIMARY, 1 gives SECONDARY, and any other value falls back
         * to PRIMARY. Reordering the constants changes this mapping.
         */
        fun valueOf(value: Int) = values().find { it.ordinal == value } ?: PRIMARY
    }
}
