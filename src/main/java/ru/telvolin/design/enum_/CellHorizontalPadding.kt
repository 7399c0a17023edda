/*
 * Horizontal padding choices for a cell, each holding a dimension resource id rather than a pixel
 * size.
 */
package ru.telvolin.design.enum_

import ru.telvolin.design.cell.R

enum class CellHorizontalPadding(val paddingHorizontal: Int) {

    DP_20(R.dimen.mts_cell_padding_20),
    DP_12(R.dimen.mts_cell_padding_12),
    DP_16(R.dimen.mts_cell_padding_bottom_sheet),
    EMPTY(R.dimen.mts_cell_padding_empty);

    companion object {

        /**
         * Maps an ordinal to its constant, and out-of-range input gives DP_20. For example, 3
         * gives EMPTY and -1 gives DP_20.
         */
        fun valueOf(value: Int): CellHorizontalPadding {
            return when (value) {
                DP_20.ordinal -> DP_20
                DP_12.ordinal -> DP_12
                DP_16.ordinal -> DP_16
                EMPTY.ordinal -> EMPTY
                else -> DP_20
            }
        }

    }

}
