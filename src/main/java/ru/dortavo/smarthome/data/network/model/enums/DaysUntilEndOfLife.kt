/*
 * Pairs each remaining-lifetime threshold in days with the same span in months.
 */
package ru.dortavo.smarthome.data.network.model.enums

@Suppress("unused")
enum class DaysUntilEndOfLife(val days: Int, val months: Int) {
    THREE_MONTHS(90, 3),
    TWO_MONTHS(60, 2),
    ONE_MONTH(30, 1)
}
