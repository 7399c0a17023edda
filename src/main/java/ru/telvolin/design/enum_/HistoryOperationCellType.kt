/*
 * Kinds of history operation that a cell can show.
 */
package ru.telvolin.design.enum_

enum class HistoryOperationCellType {
    CHARGE, ASSESSMENT, HOLD;

    companion object {

        /**
         * Maps an ordinal to its constant, and unknown values such as 5 give CHARGE.
         */
        fun valueOf(value: Int): HistoryOperationCellType {
            return when (value) {
                CHARGE.ordinal -> CHARGE
                ASSESSMENT.ordinal -> ASSESSMENT
                HOLD.ordinal -> HOLD
                else -> CHARGE
            }
        }
    }
}
