package ru.telvolin.design.adapter

/** One cell of a month grid; time -1 marks an empty padding cell. */
internal data class DayEntity(
    val text: String,
    val isFrom: Boolean,
    val isTo: Boolean,
    val inRange: Boolean,
    val isToday: Boolean,
    val time: Long,
    val isWeekend: Boolean,
) {
    val isMarked: Boolean get() = isFrom || isTo
}
