/*
 * Maps the open or closed dropdown to its arrow drawable and picks the field background. SELECTED
 * overrides the choice that DropdownState would make.
 */
package ru.telvolin.design

import androidx.annotation.DrawableRes
import ru.telvolin.design.dropdown.R

/**
 * Состояние выпадающего списка.
 *
 */
enum class DropdownSelectionState(
    @DrawableRes
    val arrowId: Int
) {

    UNSELECTED(R.drawable.ic_mts_dropdown_down),
    SELECTED(R.drawable.ic_mts_dropdown_up);

    fun dropdownBackground(
        state: DropdownState,
        backgroundType: DropdownBackgroundType
    ) = when (this) {
        // A selected dropdown gets the focused background even in ERROR state; only SECONDARY
        // switches it to the elevated variant.
        SELECTED -> {
            if (backgroundType == DropdownBackgroundType.SECONDARY) {
                R.drawable.bg_mts_dropdown_focused_elevated
            } else {
                R.drawable.bg_mts_dropdown_focused
            }
        }

        else -> state.dropdownBackground(backgroundType)
    }

    companion object {

        /**
         * Looks up by ordinal: 0 gives UNSELECTED, 1 gives SELECTED, and any other value falls
         * back to UNSELECTED.
         */
        fun valueOf(value: Int): DropdownSelectionState {
            return values().find {
                it.ordinal == value
            } ?: UNSELECTED
        }
    }
}
