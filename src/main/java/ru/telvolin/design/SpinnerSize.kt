package ru.telvolin.design

import ru.telvolin.design.spinner.R

/**
 * Значения размера индикатора загрузки [Spinner].
 */
enum class SpinnerSize(val value: Int) {
    /**
     * The entry order sets the ordinal that valueOf(Int) matches.
     */
    SMALL(value = R.dimen.mts_spinner_small),
    MEDIUM(value = R.dimen.mts_spinner_medium),
    LARGE(value = R.dimen.mts_spinner_large),
    ;

    /**
     * valueOf(Int) matches the position in the enum, not the dimension resource. Unknown positions
     * fall back to MEDIUM.
     */
    companion object {

        /**
         * Позволяет получить элемент перечисления типа размера [SpinnerSize] по его значению
         *
         * @param value позиция размера в перечислении [SpinnerSize]
         * @return элемент перечисления типа [SpinnerSize], соответствующий переданному значению
         */
        fun valueOf(value: Int) = SpinnerSize.values().find { it.ordinal == value } ?: MEDIUM
    }
}
