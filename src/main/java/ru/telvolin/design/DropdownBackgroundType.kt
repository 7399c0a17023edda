/*
 * Holds one set of dropdown background drawables for each style, with normal, error, optional and
 * inside-optional variants. For the inside-optional variant, each style uses the other style's
 * optional drawable.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.dropdown.R

enum class DropdownBackgroundType(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val errorBackgroundRes: Int,
    @DrawableRes val optionalBackgroundRes: Int,
    @DrawableRes val optionalInsideBackgroundRes: Int
) {
    PRIMARY(
        R.drawable.bg_mts_dropdown,
        R.drawable.bg_mts_dropdown_error,
        R.drawable.bg_mts_dropdown_optional,
        R.drawable.bg_mts_dropdown_elevated_optional
    ),
    SECONDARY(
        R.drawable.bg_mts_dropdown_elevated,
        R.drawable.bg_mts_dropdown_elevated_error,
        R.drawable.bg_mts_dropdown_elevated_optional,
        R.drawable.bg_mts_dropdown_optional
    );

    companion object {

        /**
         * Looks up a style by ordinal, so 1 gives SECONDARY, and any unmatched number falls back
         * to PRIMARY.
         */
        fun valueOf(value: Int): DropdownBackgroundType = values().firstOrNull {
            it.ordinal == value
        } ?: PRIMARY
    }
}
