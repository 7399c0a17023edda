package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

const val MTS_SLIDERABLE_DEFAULT_STEP = 1 // дефолтное значение шага в форме

private const val MTS_SLIDERABLE_MAX_INPUT_LENGTH_DEFAULT = 10 // дефолтное значение максимальной длины ввода

private const val MTS_SLIDERABLE_VALUE_FROM_DEFAULT = 0F // дефолтное значение нижней границы bubble-блока

private const val MTS_SLIDERABLE_VALUE_TO_DEFAULT = 100F // дефолтное значение верхней границы bubble-блока

/**
 * Компонент со вспомогательными реализациями методов и свойств для работы с [SliderLabel] (bubble-блок),
 * [SliderInput] (поле ввода) в [Slider]
 */
abstract class SliderableComponent : FrameLayout, Sliderable {

    /**
     * Флажок для отображения значения слайдера в bubble-блоке
     */
    var showInput = false // по умолчанию false
        set(showInput) {
            // Each setter stores the field before its callback, so the callback reads the new
            // value.
            field = showInput
            onShowInputChange()
        }

    /**
     * Минимальное значение слайдера
     */
    var valueFrom = MTS_SLIDERABLE_VALUE_FROM_DEFAULT
        set(valueFrom) {
            field = valueFrom
            onFromChanged()
        }

    /**
     * Максимальное значение слайдера
     */
    var valueTo = MTS_SLIDERABLE_VALUE_TO_DEFAULT
        set(valueTo) {
            field = valueTo
            onToChanged()
        }

    /**
     * Шаг увеличения слайдера
     */
    var step = MTS_SLIDERABLE_DEFAULT_STEP
        set(step) {
            // Steps below 1 are ignored and the previous step is kept, which also keeps
            // filterByStep from dividing by zero.
            if (step < 1)
                return
            field = step
        }

    /**
     * Отображаемые суффиксы слайдера (м, р, > и т.п.)
     */
    var inputSuffix = ""
        set(inputSuffix) {
            field = inputSuffix
            onInputSuffixChanged()
        }

    /**
     * Максимально допустимая длина вводимого текста
     */
    var inputMaxLength = MTS_SLIDERABLE_MAX_INPUT_LENGTH_DEFAULT

    /**
     * Отображаемый лейбл для вывода на экран слайдера
     */
    var label: String = ""
        set(label) {
            field = label
            onLabelChanged()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Привязка к шагу слайдера
     *
     * 1. Если значение совпадает с граничным, вернуть граничное значение (нижнее или верхнее)
     * 2. Вернуть определенное шагом значение
     */
    fun Float.filterByStep(): Float = when (this) {
        // крайние значения
        valueFrom -> valueFrom
        // Exact bounds are returned unchanged, so both ends stay reachable even when the range is
        // not a multiple of step.
        valueTo -> valueTo

        // значения между крайними, пойманные драг файлом, но все равно визуально между точками привязки - округляем
        else -> valueFrom + (Math.round((roundToInt() - valueFrom) / step).toFloat() * step)
    }
}
