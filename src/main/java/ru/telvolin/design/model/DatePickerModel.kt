package ru.telvolin.design.model

import ru.telvolin.design.wheel.picker.date.DateMonth

/** A date as the pickers hold it: day of month, month (null: January) and year. */
data class DatePickerModel(
    val day: Int,
    val month: DateMonth?,
    val year: Int,
)
