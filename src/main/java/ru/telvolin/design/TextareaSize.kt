package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.textarea.R

/**
 * Размер Textarea
 * @param height высота текстового поля
 * @property paddingTop верхний паддинг текстового поля
 */
enum class TextareaSize(
    @DimenRes val height: Int,
    @DimenRes val paddingTop: Int,
) {
    /**
     * Both values are dimension resource ids, not pixel sizes.
     */
    LARGE(R.dimen.mts_textarea_height_large, R.dimen.mts_textarea_padding_top_large),
    MEDIUM(R.dimen.mts_textarea_height_medium, R.dimen.mts_textarea_padding_top_medium);

    companion object {
        /**
         * Ordinal lookup: 0 gives LARGE, 1 gives MEDIUM, and any other value falls back to LARGE.
         */
        fun valueOf(value: Int) = values().find { it.ordinal == value } ?: LARGE
    }
}
