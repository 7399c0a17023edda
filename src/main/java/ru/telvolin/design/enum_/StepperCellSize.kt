/*
 * Size choices for a stepper cell.
 */
package ru.telvolin.design.enum_

enum class StepperCellSize {
    NORMAL, LARGE;

    companion object {
        /**
         * Maps 1 to LARGE, and everything else to NORMAL.
         */
        fun valueOf(value: Int): StepperCellSize {
            return when (value) {
                NORMAL.ordinal -> NORMAL
                LARGE.ordinal -> LARGE
                else -> NORMAL
            }
        }
    }
}
