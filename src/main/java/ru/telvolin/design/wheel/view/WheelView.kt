package ru.telvolin.design.wheel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import ru.telvolin.design.wheel.OffsetItem

/** A wheel of items (their text shown) with one item selected. */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    private var looping = false

    /** Rows of the wheel; [OffsetItem] rows pad the ends and can't be selected. */
    var items: MutableList<Any> = mutableListOf()
        set(value) {
            field = value
            displayedValues = null
            minValue = 0
            maxValue = (value.size - 1).coerceAtLeast(0)
            if (value.isNotEmpty()) displayedValues = value.map { it.toString() }.toTypedArray()
            wrapSelectorWheel = looping
            setSelection(firstRealIndex())
        }

    /** Text of the selected row, or null when it is an offset row or the wheel is empty. */
    val selectedItem: String?
        get() = items.getOrNull(value)?.takeIf { it !is OffsetItem }?.toString()

    fun setLooping(looping: Boolean) {
        this.looping = looping
        wrapSelectorWheel = looping
    }

    fun setSelection(position: Int) {
        if (items.isNotEmpty()) value = position.coerceIn(0, items.size - 1)
    }

    private fun firstRealIndex() = items.indexOfFirst { it !is OffsetItem }.coerceAtLeast(0)
}
