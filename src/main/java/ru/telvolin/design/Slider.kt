/*
 * A numeric slider view that pairs a draggable track with an optional text field, a row of scale
 * labels and an optional snap to evenly spaced points. The position is stored as a fraction in
 * binding.slider: sliderValue maps it into valueFrom..valueTo and setSliderValue maps a value
 * back. Typing in the field goes through a TextWatcher that reformats the digits, moves the track
 * and notifies onValueChangeListener. Dragging goes through the slider's onChanged and onActionUp
 * callbacks, which write the value back into the field with the watcher detached. binding is
 * created in initView before any attribute setter runs, because most setters touch it.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import ru.telvolin.design.slider.R
import ru.telvolin.design.slider.SliderSavedState
import ru.telvolin.design.slider.databinding.LayoutMtsSliderBinding
import ru.telvolin.design.utils.ClearFocusEditText
import ru.telvolin.design.utils.TextDrawable
import ru.telvolin.design.utils.isValidValue
import ru.telvolin.design.utils.setMaxLength
import ru.telvolin.design.utils.setupEditTextActions

private const val MTS_SLIDER_INPUT_MAX_LENGTH = 10 // 10 символов максимум при вводе

private const val MTS_SLIDER_MAX_POINTS_COUNT = 10 // 10 точек в слайдере максимум
private const val MTS_SLIDER_MIN_POINTS_COUNT = 2 // минимум 2 точки (от и до)
private const val MTS_SLIDER_NO_POINT_COUNT = 0 // точки отсутствуют

private const val MTS_SLIDER_DEFAULT_VALUE_FROM = 0F // min-значение от
private const val MTS_SLIDER_DEFAULT_VALUE_TO = 100F // max-значение до

private const val MTS_SLIDER_POINT_STICK_DELAY = 25L  // задержка между точками при их пролистывании

private const val MTS_SLIDER_SHORTED_SCALE_DIVIDER = 1000 // сокращённая шкала показывает тысячи

/**
 * Функция маппит число точек сетки в число от 0 до 1 включительно в кол-ве точек
 * @receiver число (положительное целое) точек на слайдере
 */
internal fun Int.mapToRatio(): MutableList<Float> {
    // Accepts only counts from 2 to 10 and returns that many fractions spaced evenly from 0 to 1,
    // for example 5 gives [0, 0.25, 0.5, 0.75, 1]; any other count throws.
    if (this !in MTS_SLIDER_MIN_POINTS_COUNT..MTS_SLIDER_MAX_POINTS_COUNT)
        throw VerifyError(
            "Число указанных точек $this. " +
                "Должно быть в диапазоне [$MTS_SLIDER_MIN_POINTS_COUNT;$MTS_SLIDER_MAX_POINTS_COUNT]."
        )
    return mutableListOf<Float>().apply {
        val max = this@mapToRatio - 1
        for (i in 0..max) {
            add(i.toFloat() / max.toFloat())
        }
    }
}

public class Slider : SliderableComponent {

    /**
     * DOT serves as the decimal separator of formatWithSpacing and of the zero pattern built while
     * placing the cursor.
     */
    companion object {
        const val DOT = ','
        const val SPACE_CHAR = ' '
        const val ZERO_CHAR = '0'
        const val NUMBER_OF_CHARACTERS_AFTER_DOT = 2
    }

    /**
     * Both dimensions are read lazily from resources and are used only when placing scale labels
     * along the track.
     */
    private val sliderPointLastIndexPadding by lazy { resources.getDimension(R.dimen.mts_slider_point_last_index_padding) }
    private val sliderThumbRadius by lazy { resources.getDimension(R.dimen.mts_slider_thumb_radius) }

    private lateinit var binding: LayoutMtsSliderBinding
    private lateinit var textWatcher: TextWatcher

    private var previousText: String = ""

    public var pointCount: Int = 0

        set(value) {
            // Counts outside 2..10 are ignored, so the field keeps its previous value, which
            // starts at 0 and means no points.
            if (value !in 2..10) return
            field = value
            // Labels are rebuilt as thousands when scaleShorted is set, and as plain formatted
            // values otherwise.
            if (scaleShorted) {
                setShortedPoints(value)
            } else {
                setPoints(field)
            }
        }

    public var value: Float
        get() = sliderValue
        set(value) {
            // Setting the value moves the track and then notifies the listener, so a programmatic
            // set, including the one on state restore, also fires onValueChangeListener.
            setSliderValue(value)

            onValueChangeListener?.invoke(value)
        }

    public var attachToPoints: Boolean = false
        set(value) {
            field = value
            // Swaps the track callbacks, so it needs binding to exist already. While dragging in
            // snap mode only the nearest point is reported, and the thumb itself jumps to that
            // point on release.
            binding.slider.apply {
                if (field) {
                    onChanged = {
                        attachToCustomPoints(withUpdateSlider = false)
                    }
                    onActionUp = {
                        attachToCustomPoints()
                    }
                } else {
                    // Without snapping, each drag change is passed through filterByStep, shown in
                    // the field and reported, while the thumb stays where it was dragged.
                    onChanged = {
                        val realValue = sliderValue.filterByStep()
                        updateEditTextValue(realValue.toInt())
                        onValueChangeListener?.invoke(realValue)
                    }
                    // On release the thumb is also moved to the step-filtered value, so it rests
                    // where the reported value says.
                    onActionUp = {
                        val realValue = sliderValue.filterByStep()
                        updateEditTextValue(realValue.toInt())

                        setSliderValue(realValue)
                        onValueChangeListener?.invoke(realValue)
                    }
                }
            }
        }

    public var scaleShorted: Boolean = false
        set(value) {
            // Only switching on rebuilds the labels, using pointCount; switching off leaves the
            // thousand labels in place until the points are set again.
            field = value
            if (field) {
                setShortedPoints(pointCount)
            }
        }

    /**
     * Whole numbers with a space between thousand groups, for example 1234567 becomes "1 234 567".
     */
    private val formatWithSpacing = DecimalFormat(
        "#,##0",
        DecimalFormatSymbols().apply {
            groupingSeparator = SPACE_CHAR
            decimalSeparator = DOT
        }
    )

    public val input: ClearFocusEditText
        get() = binding.editText

    public var customValues: List<String> = mutableListOf()
        set(value) {
            // A list of 2 to 10 labels replaces the computed ones, one per point. Any other size
            // is stored as an empty list and the labels are rebuilt from pointCount.
            field = when (value.size) {
                in 2..10 -> {
                    setPoints(value.size, value)
                    value
                }

                else -> {
                    setPoints(pointCount)
                    mutableListOf()
                }
            }
        }

    public var scaleSuffix: String = ""

    public var onValueChangeListener: ((Float) -> Unit)? = null


    /**
     * Set while the watcher rewrites the editable itself, so the nested callbacks this causes are
     * skipped.
     */
    private var mSelfChange = false

    public override fun onLabelChanged() {
        binding.label.apply {
            text = label
            visibility = if (label.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    public override fun onFromChanged() {
        // The current value is reapplied so the thumb sits at the same value within the new range.
        setSliderValue(value)
    }

    public override fun onToChanged() {
        setSliderValue(value)
        binding.editText.hint = " "
        // Scale labels depend on valueTo, so they are rebuilt for the current pointCount.
        setPoints(pointCount)
    }

    public override fun onShowInputChange() {
        input.visibility = if (showInput) View.VISIBLE else View.GONE
        updateEditTextValue()
    }

    private fun updateEditTextValue(newValue: Int? = null) = with(binding.editText) {
        // The watcher is detached while the text is set, otherwise setText would feed back into
        // the slider and the listener.
        removeTextChangedListener(textWatcher)

        // With no argument the field shows the current slider value cut to an integer.
        val formattedText = formatWithSpacing.format((newValue ?: sliderValue.toInt()).toLong())

        setText(
            formattedText,
            TextView.BufferType.EDITABLE
        )
        // Puts the cursor at the end; a failure to set the selection is ignored.
        runCatching { setSelection(length()) }
        addTextChangedListener(textWatcher)
    }

    public override fun onInputSuffixChanged() {
        val drawable = if (inputSuffix.isNotEmpty()) TextDrawable(inputSuffix, context) else null

        binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Everything the setters need is stored so that the restore can replay them in order.
        val savedState = SliderSavedState(super.onSaveInstanceState())
        savedState.attachToPoints = attachToPoints
        savedState.valueFrom = valueFrom
        savedState.valueTo = valueTo
        savedState.value = value
        savedState.step = step
        savedState.pointCount = pointCount
        savedState.inputMaxLength = inputMaxLength
        savedState.showInput = showInput
        savedState.inputSuffix = inputSuffix
        savedState.scaleSuffix = scaleSuffix
        savedState.scaleShorted = scaleShorted
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SliderSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // valueFrom and valueTo are restored before value, so value maps into the restored range
        // rather than the one set at inflation.
        attachToPoints = state.attachToPoints
        valueFrom = state.valueFrom
        valueTo = state.valueTo
        value = state.value
        step = state.step
        pointCount = state.pointCount
        inputMaxLength = state.inputMaxLength
        showInput = state.showInput
        inputSuffix = state.inputSuffix
        scaleSuffix = state.scaleSuffix
        scaleShorted = state.scaleShorted
    }

    private val sliderValue: Float
        get() = valueFrom + (binding.slider.sliderPercent * (valueTo - valueFrom))

    private fun clampValue(value: Float): Float = value.coerceIn(valueFrom..valueTo)

    private fun setSliderValue(value: Float, isFromUser: Boolean = true) {
        // An empty range would divide by zero, so the call does nothing then.
        if (valueTo == valueFrom) return

        // Inverse of sliderValue, with no clamping: 250 in 100..500 gives (250 - 100) / 400 =
        // 0.375.
        val result = (value - valueFrom) / (valueTo - valueFrom)
        binding.slider.setSliderPercent(result, isFromUser)
    }

    private fun initEditText() = binding.editText.apply {
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        initTextWatcher()
        // The first action hides the keyboard and drops focus, and the commit happens in the focus
        // handler below.
        setupEditTextActions({
            imm.hideSoftInputFromWindow(windowToken, 0)
            clearFocus()
        }, { hasFocus ->
            if (!hasFocus) {
                // Group spaces are removed before parsing, and blank or invalid text falls back to
                // valueFrom.
                val currentText = text.toString().replace(" ", "")
                val newValue = when {
                    currentText.isBlank() || !currentText.isValidValue() -> valueFrom
                    else -> currentText.toFloat()
                }

                // The typed value is clamped to the range and passed through filterByStep, then
                // written back to both the field and the track, so the two always agree after
                // editing ends.
                val clipValue = clampValue(newValue)
                val value = clipValue.filterByStep()
                updateEditTextValue(value.toInt())
                setSliderValue(value, isFromUser = false)
                onValueChangeListener?.invoke(value)
            }
        })
    }

    private fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (mSelfChange) return

                // The text before each user edit is kept so that afterTextChanged can compare
                // against it or roll back to it.
                previousText = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                if (mSelfChange) return
                // An empty field is left as it is while typing; the focus-loss handler replaces it
                // with valueFrom.
                if (editable.isEmpty()) return

                val editableString = editable.toString()

                // A removed group separator alone is undone by restoring the previous text
                if (binding.editText.selectionEnd != editable.length) {
                    val oldGapCount = previousText.toList().count { it == SPACE_CHAR }
                    val newGapCount = editableString.toList().count { it == SPACE_CHAR }

                    if (oldGapCount > newGapCount
                        && editableString.filterNot { it == SPACE_CHAR } == previousText.filterNot { it == SPACE_CHAR }
                    ) {
                        mSelfChange = true
                        editable.replace(
                            0,
                            binding.editText.length(),
                            previousText
                        )
                        mSelfChange = false
                        return
                    }
                }
                val selectionEnd = binding.editText.selectionEnd
                // Only digits are kept; an empty string or digits beyond the Int range parse as
                // null, which becomes 0.
                val value = editableString.filter { it.isDigit() }.toIntOrNull() ?: 0
                setSliderValue(clampValue(value.toFloat()), isFromUser = false)
                // The listener receives sliderValue read back from the track, that is, the clamped
                // value rather than the raw typed number.
                onValueChangeListener?.invoke(sliderValue)

                val newEditable = formatWithSpacing.format(value.toLong())

                // A mismatch means the text needs reformatting, for example "12345" becomes "12
                // 345", and "0123" becomes "123".
                if (newEditable != editableString) {
                    // Detects a 0 typed in front of the old text, for example "123" turning into
                    // "0123" with the cursor at 1, so the cursor can be sent back to 0.
                    val isAttemptAddZero = selectionEnd == 1
                            && previousText.isNotEmpty()
                            && "$ZERO_CHAR$previousText" == editableString

                    mSelfChange = true
                    // The whole editable is replaced in place under the mSelfChange guard so the
                    // watcher does not react to its own rewrite.
                    editable.replace(0, editable.length, newEditable, 0, newEditable.length)

                    setSelectionAfterTransformToResultString(
                        isAttemptAddZero = isAttemptAddZero,
                        selectionEnd = selectionEnd,
                        editable = editable,
                        newEditable = newEditable,
                        oldEditable = editableString
                    )

                    mSelfChange = false
                } else {
                    runCatching {
                        when {
                            // The text is already formatted, so only the cursor is adjusted: after
                            // a lone "0" it goes to the end, and at position 0 before a leading
                            // zero it goes to 1. Selection errors are swallowed.
                            editable.length == 1 && editable.firstOrNull() == ZERO_CHAR -> {
                                binding.editText.setSelection(editable.length)
                            }

                            binding.editText.selectionEnd == 0 && editable.startsWith(ZERO_CHAR) -> {
                                binding.editText.setSelection(1)
                            }

                            else -> Unit
                        }
                    }
                }
            }

            private fun setSelectionAfterTransformToResultString(
                isAttemptAddZero: Boolean,
                selectionEnd: Int,
                editable: Editable,
                newEditable: String,
                oldEditable: String
            ) {
                runCatching {
                    val firstZero = ZERO_CHAR
                    val numberOfZeroAfterDot = NUMBER_OF_CHARACTERS_AFTER_DOT
                    if (newEditable.length == 1 && newEditable.firstOrNull() == firstZero) {
                        binding.editText.setSelection(newEditable.length)
                        return@runCatching
                    }
                    // Builds "0" followed by DOT and NUMBER_OF_CHARACTERS_AFTER_DOT zeros, that is
                    // "0,00".
                    val promiseCharCode = "$firstZero$DOT${firstZero.toString().repeat(numberOfZeroAfterDot)}"
                    val editableTrimmed = newEditable.trim().toString()
                    val promiseCharCodeTrimmed = oldEditable.trim().toString()
                    // The first matching case decides the cursor. The last case shifts it by the
                    // change in spaces: typing the fourth digit of "1234" with the cursor at 4
                    // formats to "1 234", and the cursor moves to 5.
                    val selectionEndResult = when {
                        isAttemptAddZero -> 0
                        previousText.isEmpty() -> editable.length
                        oldEditable.startsWith(firstZero) && oldEditable.contains("$firstZero$firstZero$DOT") -> 1
                        selectionEnd == 0 && newEditable.startsWith(firstZero) -> 1
                        editableTrimmed == promiseCharCode -> 1
                        "$firstZero$editableTrimmed" == promiseCharCodeTrimmed -> selectionEnd - 1
                        else -> selectionEnd + newEditable.count { it == SPACE_CHAR } - oldEditable.count { it == SPACE_CHAR }
                    }
                    // A result outside 0..newEditable.length falls back to the cursor position
                    // from before the rewrite.
                    val newSelectionEnd = when {
                        selectionEndResult <= newEditable.length && selectionEndResult >= 0 -> selectionEndResult
                        else -> selectionEnd
                    }
                    // The cursor is then capped at the current text length so setSelection gets a
                    // valid index.
                    val fixedSelectionEnd = if (newSelectionEnd < editable.length) {
                        newSelectionEnd
                    } else {
                        editable.length
                    }
                    binding.editText.setSelection(fixedSelectionEnd)
                }
            }
        }
    }

    private fun initView() {
        // The inflated layout is added as a child of this view, and the edit text is wired
        // straight away because the setters called afterwards reach into binding.
        binding = LayoutMtsSliderBinding.inflate(LayoutInflater.from(context)).also { binding ->
            addView(binding.root)
        }
        initEditText()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // The order matters: the range comes before value so value maps correctly, and pointCount
        // comes before scaleShorted so the thousand labels use the count read here. The typed
        // array is recycled even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.Slider).apply {
            try {
                scaleSuffix = getString(R.styleable.Slider_sliderScaleSuffix).orEmpty()
                valueFrom = getFloat(R.styleable.Slider_sliderValueFrom, 0f)
                valueTo = getFloat(R.styleable.Slider_sliderValueTo, 100f)
                value = getFloat(R.styleable.Slider_sliderValue, valueFrom)
                step = getInt(R.styleable.Slider_sliderStep, 1)
                pointCount = getInteger(R.styleable.Slider_sliderPointCount, 0)
                scaleShorted = getBoolean(R.styleable.Slider_sliderScaleShorted, false)
                inputMaxLength = getInteger(R.styleable.Slider_sliderMaxInputLength, 10)
                // The max length is applied to the input from the value read here, next to the
                // other settings it sits with.
                input.setMaxLength(inputMaxLength)
                label = getString(R.styleable.Slider_sliderLabel).orEmpty()
                attachToPoints = getBoolean(R.styleable.Slider_sliderAttachToPoints, false)
                showInput = getBoolean(R.styleable.Slider_sliderShowInput, false)
                inputSuffix = getString(R.styleable.Slider_sliderInputSuffix).orEmpty()
            } finally {
                recycle()
            }
        }
    }

    public constructor(context: Context) : super(context) {
        initView()
    }

    public constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // initView must run before readAttributes because the attribute setters use binding.
        initView()
        readAttributes(context, attrs)
    }

    public constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun initScaleTextView(scaleValue: String) = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.MTS_Typography2_P4_RegularCompact)
        setTextColor(ContextCompat.getColor(context, R.color.text_secondary))

        // The scale suffix follows the value after a space, and the label is cut to one line with
        // an ellipsis.
        val valueScaleText = if (scaleSuffix.isNotEmpty()) {
            "$scaleValue $scaleSuffix"
        } else {
            scaleValue
        }

        text = valueScaleText

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun setPoints(points: Int, customValues: List<String>? = null): Unit = with(binding) {
        // Counts outside 2..10 leave the existing labels untouched.
        if (points !in 2..10) return

        fun initScale() {
            scale.removeAllViews()
            val pointsPositionAxis = points.mapToRatio()
            // Computed labels come from the range, with the span cut to an integer before scaling:
            // 0..100 with 3 points gives "0", "50", "100".
            val axisFormatted = pointsPositionAxis.map { valueFormatted ->
                formatWithSpacing.format((valueFrom + (valueFormatted * (valueTo - valueFrom).toInt())).toDouble())
            }

            axisFormatted.forEachIndexed { index, s ->
                val newText = customValues?.getOrNull(index) ?: s
                val newTextView = initScaleTextView(newText)

                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val rect = Rect()
                newTextView.paint.getTextBounds(newTextView.text.toString(), 0, newTextView.text.length, rect)

                // The first label sits at the left edge, the last is right-aligned less a padding,
                // and the middle ones are centred on where the thumb centre falls. With a width of
                // 400, a thumb radius of 10, a ratio of 0.5 and a text 40 wide, the margin is 0.5
                // * 380 - 20 + 10 = 180.
                params.marginStart = when (index) {
                    0 -> 0
                    pointsPositionAxis.lastIndex -> {
                        val adaption = binding.slider.measuredWidth - rect.width() - sliderPointLastIndexPadding.toInt()
                        adaption
                    }

                    else -> {
                        val adaption =
                            (pointsPositionAxis[index] * (binding.slider.measuredWidth - sliderThumbRadius * 2) - (rect.width() / 2) + sliderThumbRadius).toInt()
                        adaption
                    }
                }

                newTextView.layoutParams = params
                scale.addView(newTextView)
            }
        }

        // Positions need the track's measured width, so before the first layout the build waits
        // for one global layout and then unregisters itself.
        if (slider.measuredWidth == 0) {
            slider.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    slider.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initScale()
                }
            })
        } else {
            initScale()
        }
    }

    private fun setShortedPoints(points: Int) {
        // Each point value is shown in thousands: a whole multiple of 1000 is printed as an
        // integer, anything else with two decimals in the default locale. For 0..5000 with 3
        // points this gives "0", "2.50" (or "2,50") and "5".
        if (points !in 2..10) return
        val pointsPositionAxis = points.mapToRatio()
        val axisFormatted = pointsPositionAxis
            .map { valueFormatted -> valueFormatted * (valueTo - valueFrom) + valueFrom }
            .map { value ->
                val valueStr = if (value.toInt() % MTS_SLIDER_SHORTED_SCALE_DIVIDER == 0) {
                    (value.toInt() / MTS_SLIDER_SHORTED_SCALE_DIVIDER).toString()
                } else {
                    String.format(Locale.getDefault(), "%.2f", value / MTS_SLIDER_SHORTED_SCALE_DIVIDER)
                }
                valueStr
            }
        setPoints(axisFormatted.size, axisFormatted)
    }

    private fun attachToCustomPoints(withUpdateSlider: Boolean = true) {
        // If both the point count and custom point array are not initialized, the transition should not happen.
        if (customValues.size < 2 && pointCount < 2) return
        // The nearest point is taken now, while the actions that use it run 25 ms later on the
        // slider's handler.
        val nearestValue = getNearestValue(sliderValue)
        binding.slider.postDelayed(
            {
                // During a drag withUpdateSlider is false, so only the listener and the field
                // change while the thumb keeps following the finger.
                if (withUpdateSlider) setSliderValue(nearestValue)
                onValueChangeListener?.invoke(nearestValue)
                updateEditTextValue(nearestValue.toInt())
            },
            25L
        )
    }

    private fun getNearestValue(value: Float): Float {
        val pointsPositionAxis = when {
            // Custom labels only set the number of points; the positions are always evenly spaced
            // over the range.
            customValues.isNotEmpty() -> customValues.size.mapToRatio()
            else -> pointCount.mapToRatio()
        }
        val pointsPositionValues = pointsPositionAxis.map { valuePercent -> valueFrom + ((valueTo - valueFrom) * valuePercent) }

        var closest = Float.MAX_VALUE
        var expectedValue = 0
        // Linear scan for the smallest distance, where the strict comparison keeps the lower point
        // on a tie. For 0..100 with 5 points and a value of 60, 50 is 10 away and 75 is 15 away,
        // so 50 is returned.
        for (i in pointsPositionValues.indices) {
            val calc = abs(pointsPositionValues[i] - value)
            if (calc < closest) {
                closest = calc
                expectedValue = i
            }
        }
        return pointsPositionValues[expectedValue]
    }
}
