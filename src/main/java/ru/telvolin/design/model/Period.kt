package ru.telvolin.design.model

/** A picked range in millis; -1 means that end is not picked. */
data class Period(val from: Long, val to: Long)
