/*
 * A span of the day in start and end minutes; only exactly 0 to 1440 (24 * 60) counts as the full
 * day.
 */
package ru.dortavo.smarthome.features.scripts.domain.model.trigger

data class TriggerPeriod(
    val startMin: Int,
    val endMin: Int
) {
    val isFullDay: Boolean = startMin == MIN && endMin == MAX
    companion object {
        const val MIN = 0
        const val MAX = 24 * 60
    }
}
