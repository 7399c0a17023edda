/*
 * Describes the validation state of the dropdown: its icon, its label colour and the end margin of
 * its text container. It also picks the background that state implies for a given background type.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.dropdown.R

/**
 * Состояние выпадающего списка.
 *
 */
enum class DropdownState(
    @DrawableRes
    val drawableId: Int,
    @ColorRes
    val labelColor: Int,
    @DimenRes
    val textContainerMarginEnd: Int
) {

    ERROR(
        R.drawable.ic_mts_dropdown_error,
        R.color.text_negative,
        R.dimen.mts_dropdown_text_container_error_state_margin_end
    ),
    /**
     * NONE has no icon and carries -1 instead of a drawable id.
     */
    NONE(
        -1,
        R.color.text_secondary,
        R.dimen.mts_dropdown_text_container_no_state_margin_end
    );

    /**
     * ERROR takes the type's error background; every other state takes the regular one.
     */
    fun dropdownBackground(
        backgroundType: DropdownBackgroundType
    ) = when (this) {
        ERROR -> backgroundType.errorBackgroundRes
        else -> backgroundType.backgroundRes
    }

    companion object {

        /**
         * 0 gives ERROR, 1 gives NONE, and anything else gives NONE.
         */
        fun valueOf(value: Int): DropdownState {
            return values().find {
                it.ordinal == value
            } ?: NONE
        }
    }
}
