/*
 * Tells whether the top label sits outside or inside the field, and gives the extra height each
 * position adds.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.dropdown.R

/**
 * Позиция основного лейбла.
 *
 */
enum class DropdownTopLabelPosition(
    @DimenRes
    val additionHeight: Int
) {

    OUTSIDE(R.dimen.mts_dropdown_label_addition_height_outside),
    INSIDE(R.dimen.mts_dropdown_label_addition_height_inside);

    companion object {

        /**
         * Unknown ordinals fall back to OUTSIDE.
         */
        fun valueOf(value: Int): DropdownTopLabelPosition {
            return values().find {
                it.ordinal == value
            } ?: OUTSIDE
        }
    }
}
