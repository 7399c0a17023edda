/*
 * Gives each Textarea state a label color and picks the field background from a
 * TextareaBackgroundType, where only ERROR takes the error drawable; integer codes map to states
 * by ordinal.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.textarea.R

/**
 * Состояние Textarea
 */
enum class TextareaState(@ColorRes val labelColor: Int) {
    /**
     * текст в поле ввода имеет статус ошибки
     */
    ERROR(R.color.text_negative),
    NONE(R.color.text_secondary);

    @DrawableRes fun editTextBackground(backgroundType: TextareaBackgroundType) =
        when (this) {
            ERROR -> backgroundType.errorBackgroundRes
            else -> backgroundType.backgroundRes
        }

    companion object {
        /**
         * Any code matching no ordinal, such as -1 or 2, falls back to NONE.
         */
        fun valueOf(value: Int) = values().find { it.ordinal == value } ?: NONE
    }
}
