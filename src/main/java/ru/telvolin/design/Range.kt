/*
 * Pairs a Material RangeSlider with optional start and end number inputs, a label and an input
 * suffix, and keeps slider values and input texts in step in both directions. Typing moves the
 * thumbs through text watchers that clamp to the slider bounds and keep start no greater than end.
 * Touching or releasing the slider writes its step-filtered values back into the inputs, and
 * release also notifies onValuesChangeListener. When an input loses focus, an out-of-range or
 * invalid entry is rewritten in the text itself. Each constructor inflates the layout first, and
 * the overridden hooks apply the base component's bounds, label, suffix and input visibility to
 * the views.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.BufferType
import androidx.core.math.MathUtils
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.doOnTextChanged
import com.google.android.material.slider.RangeSlider
import ru.telvolin.design.range.RangeSavedState
import ru.telvolin.design.slider.R
import ru.telvolin.design.slider.databinding.LayoutMtsRangeBinding
import ru.telvolin.design.utils.ClearFocusEditText
import ru.telvolin.design.utils.isValidValue
import ru.telvolin.design.utils.setMaxLength
import ru.telvolin.design.utils.setupEditTextActions

private const val MTS_RANGE_INPUT_MAX_LENGTH = 10

private const val MTS_RANGE_DEFAULT_VALUE_FROM = 0f
private const val MTS_RANGE_DEFAULT_VALUE_TO = 100f

private const val MTS_RANGE_DEFAULT_VALUE_START = 20f
private const val MTS_RANGE_DEFAULT_VALUE_END = 70f

/**Класс для работы со слайдером (range) в MTS Design System*
 * В расширении класса реализованы дополнительные методы для валидации на число введенных в текст инпутов значений
 * Также здесь можно отредактировать поведениеaccessibility для header для слайдера (range)
 */
class Range : SliderableComponent {
    /**
     * This constructor skips readAttributes, so none of the XML defaults below are assigned here.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    var valueStart: Float
        get() {
            // Read straight from the slider, so the value is always what the slider currently
            // holds.
            return binding.range.values.first()
        }
        set(v) {
            // Pushes the end up when the new start passes it. With start 20 and end 70, setting 80
            // gives [80, 80] and the listener receives (80, 80).
            var validEnd = if (v > valueEnd) v else valueEnd
            binding.range.values = listOf(v, validEnd)
            onValuesChangeListener?.invoke(v, validEnd)
            updateHeaderDescription()
        }
    var valueEnd: Float
        get() {
            return binding.range.values.last()
        }
        set(v) {
            // Pulls the start down when the new end falls below it. With start 20 and end 70,
            // setting 10 gives [10, 10].
            var validStart = if (v < valueStart) v else valueStart
            binding.range.values = listOf(validStart, v)
            onValuesChangeListener?.invoke(validStart, v)
            updateHeaderDescription()
        }
    /** Колбэк c параметрами [valueStart] и [valueEnd], вызывается при смене значения слайдера (range)*/
    var onValuesChangeListener: ((valueStart: Float, valueEnd: Float) -> Unit)? = null

    private fun initEditTexts() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.editTextStart.setupEditTextActions(
            onButtonDonePressed = {
                imm.hideSoftInputFromWindow(binding.editTextStart.windowToken, 0)
                binding.editTextStart.clearFocus()
            },
            onFocusChanged = { hasFocus ->
                if (!hasFocus) {
                    // Blank or invalid text counts as valueFrom. Example with from 0 and end 70:
                    // "90" makes the field copy the end text, "-5" or blank become "0", and "30"
                    // stays as typed. Any rewrite also passes through the text watcher added in
                    // onShowInputChange.
                    val value = if (binding.editTextStart.text.isNullOrBlank() ||
                        !binding.editTextStart.text.isValidValue()
                    ) valueFrom else binding.editTextStart.text.toString().toFloat()
                    if (value >= valueEnd) {
                        binding.editTextStart.setText(binding.editTextEnd.text)
                    } else if (value <= valueFrom) {
                        binding.editTextStart.setText(valueFrom.toInt().toString())
                    }
                }
            }
        )
        binding.editTextEnd.setupEditTextActions(
            onButtonDonePressed = {
                imm.hideSoftInputFromWindow(binding.editTextEnd.windowToken, 0)
                binding.editTextEnd.clearFocus()
            },
            onFocusChanged = { hasFocus ->
                if (!hasFocus) {
                    // Blank or invalid text counts as valueTo. Example with start 20 and to 100:
                    // "10" copies the start text, "150" or blank become "100", and "50" stays.
                    val value = if (binding.editTextEnd.text.isNullOrBlank() ||
                        !binding.editTextEnd.text.isValidValue()
                    ) valueTo else binding.editTextEnd.text.toString().toFloat()
                    if (value <= valueStart) {
                        binding.editTextEnd.setText(binding.editTextStart.text)
                    } else if (value >= valueTo) {
                        binding.editTextEnd.setText(valueTo.toInt().toString())
                    }
                }
            }
        )

        updateHeaderDescription()
    }

    private fun initView() {
        // Inflated without a parent and then added, so the layout's root becomes this component's
        // child before the inputs are set up.
        binding = LayoutMtsRangeBinding.inflate(LayoutInflater.from(context))
        context.run {
            addView(binding.root)
            initEditTexts()
        }

    }

    private lateinit var binding: LayoutMtsRangeBinding

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.Range)
        try {
            // The bounds are assigned before the thumbs, upper bound first. Start and end then go
            // through their setters, which keep start no greater than end.
            valueTo = attrs.getFloat(R.styleable.Range_rangeValueTo, 100f)
            valueFrom = attrs.getFloat(R.styleable.Range_rangeValueFrom, 0f)
            valueStart = attrs.getFloat(R.styleable.Range_rangeValueStart, 20f)
            valueEnd = attrs.getFloat(R.styleable.Range_rangeValueEnd, 70f)
            step = attrs.getInt(R.styleable.Range_rangeStep, 1)
            inputMaxLength = attrs.getInteger(R.styleable.Range_rangeMaxInputLength, 10)
            // Both inputs share the same character limit.
            binding.editTextStart.setMaxLength(inputMaxLength)
            binding.editTextEnd.setMaxLength(inputMaxLength)
            label = attrs.getString(R.styleable.Range_rangeLabel) ?: ""
            showInput = attrs.getBoolean(R.styleable.Range_rangeShowInput, false)
            inputSuffix = attrs.getString(R.styleable.Range_rangeInputSuffix) ?: ""
        } finally {
            attrs.recycle()
        }
    }

    private fun updateHeaderDescription() {
        // The delegate builds the description only when accessibility asks for node info, so it
        // reads the label, suffix and input texts as they are at that moment. Example with labels
        // "from" and "to", suffix "kg" and inputs 20 and 70: "from kg 20 to kg 70".
        ViewCompat.setAccessibilityDelegate(binding.rangeInputs, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription =
                    "${binding.fromLabel.text} ${binding.inputSuffixStart.text} ${binding.editTextStart.text} " +
                        "${binding.toLabel.text} ${binding.inputSuffixEnd.text} ${binding.editTextEnd.text}"
            }
        })
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val savedState = RangeSavedState(superState)
        // Every setting is stored. Restore applies the bounds before the thumbs, so the start and
        // end setters run against the restored range.
        savedState.valueFrom = valueFrom
        savedState.valueTo = valueTo
        savedState.valueStart = valueStart
        savedState.valueEnd = valueEnd
        savedState.step = step
        savedState.inputMaxLength = inputMaxLength
        savedState.showInput = showInput
        savedState.inputSuffix = inputSuffix

        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is RangeSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        valueFrom = state.valueFrom
        valueTo = state.valueTo
        valueStart = state.valueStart
        valueEnd = state.valueEnd
        step = state.step
        inputMaxLength = state.inputMaxLength
        showInput = state.showInput
        inputSuffix = state.inputSuffix
    }

    /** Слайдер (range) для смены у него значений снаружи, например, range.corner = 10*/
    val range: RangeSlider
        get() = binding.range

    /** Инпут начального значения для настройки снаружи, например, inputStart.textSize = 10*/
    val inputStart: ClearFocusEditText
        get() = binding.editTextStart

    /** Инпут конечного значения для настройки снаружи, например, inputEnd.textSize = 10*/
    val inputEnd: ClearFocusEditText
        get() = binding.editTextEnd

    override fun onShowInputChange() {
        binding.editTextStart.apply {
            // Seeds both inputs with the slider values truncated to whole numbers, then shows or
            // hides each input together with its side label.
            setText(binding.range.values.first().toInt().toString(), BufferType.EDITABLE)
            visibility = if (showInput) View.VISIBLE else View.GONE
            binding.fromLabel.visibility = if (showInput) View.VISIBLE else View.GONE
            // Typing moves the start thumb. Blank or invalid text resets it to valueFrom;
            // otherwise the number is clamped to the slider bounds and capped at the current end.
            // With bounds 0..100 and end 70, "30" gives [30, 70], and both "85" and "150" give
            // [70, 70].
            doOnTextChanged { text, _, _, _ ->
                binding.range.values = when {
                    text.isNullOrBlank() || !text.isValidValue() -> listOf(valueFrom, valueEnd)
                    else -> {
                        val value = clampValue(text.toString().toFloat())
                        listOf(if (value > valueEnd) valueEnd else value, valueEnd)
                    }
                }
            }
        }
        binding.editTextEnd.apply {
            setText(binding.range.values.last().toInt().toString(), BufferType.EDITABLE)
            visibility = if (showInput) View.VISIBLE else View.GONE
            binding.toLabel.visibility =
                if (showInput) View.VISIBLE else View.GONE
            // Typing moves the end thumb in the same way, floored at the current start. With start
            // 20 and bounds 0..100, "10" gives [20, 20], "150" gives [20, 100], and blank gives
            // [20, valueTo].
            doOnTextChanged { text, _, _, _ ->
                binding.range.values = when {
                    text.isNullOrBlank() || !text.isValidValue() -> listOf(valueStart, valueTo)
                    else -> {
                        val value = clampValue(text.toString().toFloat())
                        listOf(valueStart, if (value < valueStart) valueStart else value)
                    }
                }
            }
        }
        // Touch listeners run before the slider's own onTouchEvent, so each event copies the
        // values as they stood before that event. Returning false lets the slider still handle the
        // touch.
        binding.range.setOnTouchListener { _, _ ->
            binding.editTextStart.setText(
                binding.range.values.first().filterByStep().toInt().toString(),
                BufferType.EDITABLE
            )
            binding.editTextEnd.setText(
                binding.range.values.last().filterByStep().toInt().toString(),
                BufferType.EDITABLE
            )
            false
        }
        binding.range.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}

            // On release, the inputs get the final step-filtered values and only then is
            // onValuesChangeListener called; in this class, this is the only path from a drag to
            // that listener.
            override fun onStopTrackingTouch(slider: RangeSlider) {
                val valueStart = binding.range.values.first().filterByStep()
                val valueEnd = binding.range.values.last().filterByStep()
                binding.editTextStart.setText(
                    valueStart.toInt().toString(),
                    BufferType.EDITABLE
                )
                binding.editTextEnd.setText(
                    valueEnd.toInt().toString(),
                    BufferType.EDITABLE
                )
                onValuesChangeListener?.invoke(valueStart, valueEnd)
            }
        })
    }

    /**
     * The bounds come from the slider itself, which onFromChanged and onToChanged keep equal to
     * valueFrom and valueTo.
     */
    private fun clampValue(value: Float) = MathUtils.clamp(value, binding.range.valueFrom, binding.range.valueTo)

    override fun onToChanged() {
        // Mirrors the new upper bound into the slider so clampValue and the thumbs use it.
        binding.range.valueTo = valueTo
        binding.editTextEnd.hint = " "
    }

    override fun onLabelChanged() {
        binding.label.apply {
            text = label
            // An empty label is GONE, so no header space is left.
            visibility = if (label.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onFromChanged() {
        binding.range.valueFrom = valueFrom
        binding.editTextStart.hint = " "
    }

    override fun onInputSuffixChanged() {
        binding.inputSuffixStart.apply {
            text = inputSuffix
            // isNotBlank also hides both suffix views for whitespace-only text. Both inputs always
            // show the same suffix.
            visibility = if (inputSuffix.isNotBlank()) View.VISIBLE else View.GONE
        }
        binding.inputSuffixEnd.apply {
            text = inputSuffix
            visibility = if (inputSuffix.isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}
