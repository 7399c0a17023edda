package ru.telvolin.design.model

/** What the calendar returns: the picked start and end in millis (-1 for no end). */
data class CalendarResult(val from: Long, val to: Long)
