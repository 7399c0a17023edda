/*
 * Lists the twelve months in calendar order, so each ordinal runs from 0 for JANUARY to 11 for
 * DECEMBER, the same zero-based numbering as Calendar.MONTH.
 */
package ru.telvolin.design.wheel.picker.date

enum class DateMonth {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    companion object {
        /**
         * This overload takes a zero-based index rather than a name. Any value outside 0..11, such
         * as 12 or -1, returns JANUARY instead of throwing.
         */
        fun valueOf(value: Int): DateMonth {
            return when (value) {
                JANUARY.ordinal -> return JANUARY
                FEBRUARY.ordinal -> return FEBRUARY
                MARCH.ordinal -> return MARCH
                APRIL.ordinal -> return APRIL
                MAY.ordinal -> return MAY
                JUNE.ordinal -> return JUNE
                JULY.ordinal -> return JULY
                AUGUST.ordinal -> return AUGUST
                SEPTEMBER.ordinal -> return SEPTEMBER
                OCTOBER.ordinal -> return OCTOBER
                NOVEMBER.ordinal -> return NOVEMBER
                DECEMBER.ordinal -> return DECEMBER
                else -> return JANUARY
            }
        }
    }
}
