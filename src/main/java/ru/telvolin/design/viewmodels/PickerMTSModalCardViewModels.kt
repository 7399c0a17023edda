package ru.telvolin.design.viewmodels

import androidx.lifecycle.ViewModel
import ru.telvolin.design.model.DatePickerModel

/** Keeps a picker card's texts across recreation; null until first saved. */
open class BaseMTSModalCardViewModel : ViewModel() {
    var title: String? = null
    var primaryText: String? = null
    var cancelText: String? = null
}

/** Keeps a date picker card's bounds and selection across recreation. */
class DatePickerMTSModalCardViewModel : BaseMTSModalCardViewModel() {
    var pickerMinDate: DatePickerModel? = null
    var pickerMaxDate: DatePickerModel? = null
    var pickerSelectedDate: DatePickerModel? = null
}

/** Keeps a time picker card's time across recreation. */
class TimePickerMTSModalCardViewModel : BaseMTSModalCardViewModel() {
    var pickerHour: Int? = null
    var pickerMinute: Int? = null
}
