package ru.dortavo.smarthome.core.utils.android

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The Monday of this date's week (weeks run Monday to Sunday). */
fun LocalDate.getMonday(): LocalDate = with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

/** The Sunday of this date's week (weeks run Monday to Sunday). */
fun LocalDate.getSunday(): LocalDate = with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
