package ru.telvolin.design.model

/** Weekdays in the calendar grid's order: Monday is column 0. */
enum class DayOfWeek { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }
