/*
 * Counter styles that pair a text appearance style id with a background drawable id.
 */
package ru.telvolin.design.enum_

import ru.telvolin.design.cell.R

enum class CounterType(val textAppearance: Int, val background: Int) {

    PRIMARY(R.style.MTS_Counter_Primary, R.drawable.mts_counter_primary_background),
    SECONDARY(R.style.MTS_Counter_Secondary, R.drawable.mts_counter_secondary_background);

    companion object {

        /**
         * Only 0 gives PRIMARY, and every other value, including negatives, gives SECONDARY.
         */
        fun valueOf(value: Int): CounterType {
            return when (value) {
                PRIMARY.ordinal -> PRIMARY
                else -> SECONDARY
            }
        }

    }

}
