package ru.telvolin.design.wheel.picker.time

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import ru.telvolin.design.wheel.view.WheelView

/** Two looping wheels: hours 00..23 and minutes 00..59. */
class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** A time the user scrolled to. */
    interface TimeSelectListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

    private val hourWheel = WheelView(context)
    private val minuteWheel = WheelView(context)
    private var listener: TimeSelectListener? = null

    val hour: Int get() = hourWheel.value
    val minute: Int get() = minuteWheel.value

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        hourWheel.setLooping(true)
        minuteWheel.setLooping(true)
        hourWheel.items = (0..23).map { "%02d".format(it) }.toMutableList<Any>()
        minuteWheel.items = (0..59).map { "%02d".format(it) }.toMutableList<Any>()
        listOf(hourWheel, minuteWheel).forEach { wheel ->
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            wheel.setOnValueChangedListener { _, _, _ -> listener?.onTimeSelected(hour, minute) }
        }
    }

    fun setTime(hour: Int, minute: Int) {
        hourWheel.setSelection(hour)
        minuteWheel.setSelection(minute)
    }

    fun setTimeSelectListener(listener: TimeSelectListener) {
        this.listener = listener
    }
}
