/*
 * Deprecated background type for the edit text that picks one of three drawable families: regular,
 * error and optional. Each family has a PRIMARY variant and an elevated SECONDARY variant.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.edittext.R

/**
 * Цвет бэкграунда EditText
 *
 * @see [EditText]
 */
@Deprecated(
    message = "Используйте InputBackgroundType",
    ReplaceWith("InputBackgroundType", "ru.telvolin.design.InputBackgroundType")
)
public enum class EditTextBackgroundType {

    PRIMARY,

    SECONDARY;

    @DrawableRes
    public fun getBackgroundRes(): Int {
        return when (this) {
            PRIMARY -> R.drawable.mts_edit_text_background
            SECONDARY -> R.drawable.mts_edit_text_background_elevated
        }
    }

    /**
     * Uses the same PRIMARY/SECONDARY split as getBackgroundRes, pointing at the error-styled
     * drawables.
     */
    @DrawableRes
    public fun getErrorBackgroundRes(): Int {
        return when (this) {
            PRIMARY -> R.drawable.mts_edit_text_background_error
            SECONDARY -> R.drawable.mts_edit_text_background_error_elevated
        }
    }

    /**
     * Returns the optional-field drawables, again elevated only for SECONDARY.
     */
    @DrawableRes
    public fun getOptionalBackgroundRes(): Int {
        return when (this) {
            PRIMARY -> R.drawable.mts_edit_text_optional_background
            SECONDARY -> R.drawable.mts_edit_text_optional_background_elevated
        }
    }

    public companion object {

        /**
         * 0 gives PRIMARY and 1 gives SECONDARY. Any other value falls back to PRIMARY, like the
         * other valueOf(Int) lookups here.
         */
        public fun valueOf(value: Int): EditTextBackgroundType {
            return when (value) {
                PRIMARY.ordinal -> PRIMARY
                SECONDARY.ordinal -> SECONDARY
                else -> PRIMARY
            }
        }
    }
}
