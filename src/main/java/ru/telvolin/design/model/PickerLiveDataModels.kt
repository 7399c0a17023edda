package ru.telvolin.design.model

/** A date picked on a recreated date picker card: the month as a name and as 1..12. */
data class DatePickerLiveDataModel(val day: Int, val month: String, val monthNumber: Int, val year: Int)

/** A time picked on a recreated time picker card. */
data class TimePickerLiveDataModel(val hour: Int, val minute: Int)
