/*
 * A compound text-input widget: a FrameLayout that inflates a layout holding an edit field, top
 * and optional labels, a bottom label and a disabled icon, and keeps them in step with its public
 * properties. Every property setter writes straight into the bound views, so the binding must
 * exist first, and readAttributes and onRestoreInstanceState apply properties in a fixed order. In
 * COUNTER type the bottom label shows a length/max counter. That counter is refreshed by a
 * text-change listener and by the focus listener installed on attach, and it is recolored once the
 * length passes maxLength. Saved state keeps strings plus enum ordinals, which are turned back
 * into enums through each enum's valueOf(Int).
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged
import ru.telvolin.design.textarea.R
import ru.telvolin.design.textarea.databinding.LayoutMtsTextareaBinding

public open class Textarea : FrameLayout {

    private companion object {
        /**
         * Delay in milliseconds before requestKeyboard sends its synthesized tap.
         */
        private const val KEYBOARD_DELAY = 100L
        /**
         * Serves both as the length of missing text and as the minHeight reset for FIXED behavior.
         */
        private const val ZERO_LENGTH = 0
    }

    /**
     * In COUNTER type the setter only stores the value, because the view is showing the counter.
     * Switching type away from COUNTER later puts this stored text back.
     */
    public var bottomLabel: String = ""
        set(value) {
            field = value
            with(binding.bottomLabelTextView) {
                if (type == TextareaType.COUNTER) return@with
                text = value
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    /**
     * Read only by the counter text and the color checks. It must be set before type, because the
     * COUNTER branch formats the counter with its current value.
     */
    public var maxLength: Int = Int.MAX_VALUE

    public var type: TextareaType = TextareaType.STANDARD
        set(value) {
            field = value
            // Each assignment of COUNTER adds one more doOnTextChanged listener, and none is ever
            // removed. The early return inside keeps these listeners idle while type is anything
            // else.
            if (field == TextareaType.COUNTER) {
                binding.bottomLabelTextView.visibility = View.VISIBLE
                // Example with maxLength 10: text "abc" formats the counter template with 3 and
                // 10, while empty text uses the empty template with 10 only.
                binding.bottomLabelTextView.text = if (text.isNotEmpty()) {
                    context.getString(R.string.mts_text_area_counter_template, text.length, maxLength)
                } else {
                    context.getString(R.string.mts_text_area_empty_counter_template, maxLength)
                }
                doOnTextChanged { text, _, _, _ ->
                    if (type != TextareaType.COUNTER) return@doOnTextChanged
                    val textLength = text?.length ?: ZERO_LENGTH
                    binding.bottomLabelTextView.text =
                        if (!binding.editText.hasFocus() && textLength == ZERO_LENGTH) {
                            context.getString(R.string.mts_text_area_empty_counter_template, maxLength)
                        } else {
                            context.getString(R.string.mts_text_area_counter_template, textLength, maxLength)
                        }
                    // Color follows length on every edit. With maxLength 5, typing a sixth
                    // character switches to text_negative.
                    setBottomLabelTextColor(textLength)
                }
            } else {
                // Leaving COUNTER mode restores the state-based label color, and takes the label
                // text and visibility from the stored bottomLabel.
                with(binding.bottomLabelTextView) {
                    val color =
                        getColorValue(
                            context,
                            state.labelColor
                        )
                    setTextColor(color)
                    text = bottomLabel
                    visibility = if (bottomLabel.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

    /**
     * Has no backing field; the getter reads the live edit text. The setter ignores blank values,
     * so assigning "" or only spaces leaves the current text in place.
     */
    public var text: String
        get() = binding.editText.text.toString()
        set(value) {
            if (value.isNotBlank()) {
                binding.editText.setText(value)
                // Moves the cursor to the end of the new text.
                binding.editText.setSelection(value.length)
                // The counter text itself is refreshed by the COUNTER text-change listener that
                // setText triggers. This line only sets the color.
                if (type == TextareaType.COUNTER) setBottomLabelTextColor(value.length)
            }
        }

    public var hint: String = ""
        set(value) {
            field = value
            binding.editText.hint = value
        }

    public var topLabel: String = ""
        set(value) {
            field = value
            binding.topLabelTextView.apply {
                text = value
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // The shared container is hidden only when both the top label and the optional label
            // are blank.
            binding.topLabelContainer.visibility =
                if (value.isBlank() && optionalLabel.isBlank()) View.GONE else View.VISIBLE
        }

    public var backgroundType: TextareaBackgroundType = TextareaBackgroundType.PRIMARY
        set(value) {
            field = value
            // ERROR state takes the error variant of the background and every other state takes
            // the normal one. Because this reads state, the state setter repaints again with the
            // current backgroundType.
            binding.editText.background = when (state) {
                TextareaState.ERROR -> {
                    getDrawableImage(context, value.errorBackgroundRes)
                }
                else -> {
                    getDrawableImage(context, value.backgroundRes)
                }
            }
            binding.optionalLabelTextView.background =
                getDrawableImage(context, backgroundType.optionalBackgroundRes)
        }

    public var state: TextareaState = TextareaState.NONE
        set(value) {
            field = value
            setEditTextDesign(value)
        }

    public var optionalLabel: String = ""
        set(value) {
            field = value
            binding.optionalLabelTextView.apply {
                text = value
                // The optional label stays hidden while the widget is disabled. setEnabled applies
                // the same rule again when enabled changes.
                visibility = if (value.isNotEmpty() && isEnabled) View.VISIBLE else View.GONE
            }
            binding.topLabelContainer.visibility =
                if (topLabel.isBlank() && value.isBlank()) View.GONE else View.VISIBLE
        }

    public var size: TextareaSize = TextareaSize.LARGE
        set(value) {
            field = value
            // A size change re-applies height with the current behavior.
            setTextareaHeight(behavior)
        }

    public var behavior: TextareaBehavior = TextareaBehavior.FIXED
        set(value) {
            field = value
            setTextareaHeight(value)
        }

    /**
     * Called from the focus listener with the new focus flag, after the keyboard request and
     * before the counter refresh.
     */
    public var additionalFocusChangeAction: ((Boolean) -> Unit)? = null

    public open val editText: AppCompatEditText
        get() = binding.editText

    public open val topLabelTextView: TextView
        get() = binding.topLabelTextView

    public open val bottomLabelTextView: TextView
        get() = binding.bottomLabelTextView

    /**
     * Assigned in initView by every constructor before any setter runs. Setters therefore depend
     * on construction having finished inflation.
     */
    private lateinit var binding: LayoutMtsTextareaBinding

    public constructor(context: Context) : super(context) {
        initView()
    }

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        // Attributes are read after inflation because every setter writes into the bound views.
        readAttributes(attrs)
    }

    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        readAttributes(attrs)
    }

    private fun initView() {
        // Inflating without a parent drops the root's own layout_* attributes, so addView gives it
        // FrameLayout's default layout params.
        binding = LayoutMtsTextareaBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    @SuppressLint("Recycle", "CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet) {
        // The typed array is recycled in finally even if a lookup or valueOf throws.
        context.obtainStyledAttributes(attrs, R.styleable.Textarea).let {
            try {
                topLabel = it.getString(R.styleable.Textarea_textareaTopLabel).orEmpty()

                bottomLabel = it.getString(R.styleable.Textarea_textareaBottomLabel).orEmpty()

                maxLength = it.getInteger(
                    R.styleable.Textarea_textareaMaxLength,
                    Int.MAX_VALUE
                )

                // The attribute stores an enum ordinal; a missing attribute falls back to
                // STANDARD.
                val type = it.getInteger(
                    R.styleable.Textarea_textareaType,
                    TextareaType.STANDARD.ordinal
                )
                this.type = TextareaType.valueOf(type)

                // Set after type so the COUNTER color branch in the text setter can run. A missing
                // or blank attribute leaves the edit text untouched.
                text = it.getString(R.styleable.Textarea_textareaText).orEmpty()

                hint = it.getString(R.styleable.Textarea_textareaHint).orEmpty()

                backgroundType = TextareaBackgroundType.valueOf(
                    it.getInteger(
                        R.styleable.Textarea_textareaBackgroundType,
                        TextareaBackgroundType.PRIMARY.ordinal
                    )
                )

                // State comes after backgroundType because setEditTextDesign combines the two. The
                // earlier backgroundType setter ran against the default NONE state.
                state = TextareaState.valueOf(
                    it.getInteger(
                        R.styleable.Textarea_textareaState,
                        TextareaState.NONE.ordinal
                    )
                )

                optionalLabel = it.getString(R.styleable.Textarea_textareaOptionalLabel).orEmpty()

                // Size and behavior both call setTextareaHeight, so the last call, made with both
                // values current, decides the height.
                size = TextareaSize.valueOf(
                    it.getInteger(
                        R.styleable.Textarea_textareaSize,
                        TextareaSize.LARGE.ordinal
                    )
                )

                behavior = TextareaBehavior.valueOf(
                    it.getInteger(
                        R.styleable.Textarea_textareaBehavior,
                        TextareaBehavior.FIXED.ordinal
                    )
                )
            } finally {
                it.recycle()
            }
        }
    }

    private fun setEditTextDesign(state: TextareaState) {
        // The drawable is chosen from the state together with the current backgroundType.
        binding.editText.background = getDrawableImage(context, state.editTextBackground(backgroundType))
        val colorValue = getColorValue(
            context,
            state.labelColor
        )
        binding.topLabelTextView.setTextColor(colorValue)
        // STANDARD tints the bottom label with the state color; every other type uses the counter
        // coloring rules.
        if (type == TextareaType.STANDARD) {
            binding.bottomLabelTextView.setTextColor(colorValue)
        } else {
            setBottomLabelColorForCounter()
        }
    }

    private fun setBottomLabelTextColor(textLength: Int) {
        // The comparison is strict. With maxLength 10, a length of 10 stays text_secondary and a
        // length of 11 turns text_negative.
        val color = if (textLength > maxLength) {
            getColorValue(context, R.color.text_negative)
        } else {
            getColorValue(context, R.color.text_secondary)
        }
        binding.bottomLabelTextView.setTextColor(color)
    }

    private fun setBottomLabelColorForCounter() {
        // While focused, only going over the limit matters. While unfocused, empty text takes the
        // state color, so an ERROR state tints the empty counter. Non-empty text stays secondary
        // even when it is over the limit.
        if (binding.editText.isFocused) {
            binding.bottomLabelTextView.setTextColor(
                if (text.length > maxLength) {
                    getColorValue(context, R.color.text_negative)
                } else {
                    getColorValue(context, R.color.text_secondary)
                }
            )
        } else {
            binding.bottomLabelTextView.setTextColor(
                if (text.isEmpty()) {
                    getColorValue(context, state.labelColor)
                } else {
                    getColorValue(context, R.color.text_secondary)
                }
            )
        }
    }

    private fun setTextareaHeight(behavior: TextareaBehavior) {
        // Requires the edit text's layout params to be FrameLayout.LayoutParams; the cast fails
        // otherwise.
        val editTextParams = binding.editText.layoutParams as FrameLayout.LayoutParams
        val editTextHeight = resources.getDimensionPixelOffset(size.height)
        when (behavior) {
            // FIXED sets an exact height taken from size. Other behaviors wrap content but never
            // shrink below that height.
            TextareaBehavior.FIXED -> {
                editTextParams.height = editTextHeight
                binding.editText.minHeight = ZERO_LENGTH
            }

            else -> {
                editTextParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.editText.minHeight = editTextHeight
            }
        }

        binding.editText.layoutParams = editTextParams

        // Only the top padding depends on size; start, end and bottom padding are kept as they
        // are.
        val paddingTop = resources.getDimensionPixelOffset(size.paddingTop)
        binding.editText.setPadding(
            binding.editText.paddingStart,
            paddingTop,
            binding.editText.paddingEnd,
            binding.editText.paddingBottom
        )
    }

    public open fun requestKeyboard() {
        // After the delay, a synthesized down/up pair at (0,0) on the main thread makes the edit
        // text handle a tap. That tap can focus it, which fires the focus listener that shows the
        // keyboard.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.editText.run {
                    dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN,
                            0f,
                            0f,
                            0
                        )
                    )
                    dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP,
                            0f,
                            0f,
                            0
                        )
                    )
                }
            },
            KEYBOARD_DELAY
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Set on every attach, replacing any earlier focus listener on the edit text.
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            // при фокусинге вручную вызываем открытие клавиатуры
            if (view.isFocused) {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
            }
            additionalFocusChangeAction?.invoke(hasFocus)
            if (type == TextareaType.COUNTER) {
                // Rebuilds the counter on focus change: an unfocused empty field shows the empty
                // template, and any other case shows length and max.
                binding.bottomLabelTextView.text =
                    if (!hasFocus && text.isEmpty()) {
                        context.getString(
                            R.string.mts_text_area_empty_counter_template,
                            maxLength
                        )
                    } else {
                        context.getString(R.string.mts_text_area_counter_template, text.length, maxLength)
                    }
                setBottomLabelColorForCounter()
            }
        }

        binding.editText.enableInternalScroll()
    }

    /**
     * Enums are stored as ordinals, so reordering an enum's constants changes how saved state maps
     * back.
     */
    override fun onSaveInstanceState(): Parcelable {
        val saveState = TextareaSavedState(super.onSaveInstanceState())
        saveState.bottomLabel = this.bottomLabel
        saveState.maxLength = this.maxLength
        saveState.type = this.type.ordinal
        saveState.text = this.text
        saveState.hint = this.hint
        saveState.topLabel = this.topLabel
        saveState.size = this.size.ordinal
        saveState.behavior = this.behavior.ordinal
        saveState.backgroundType = this.backgroundType.ordinal
        saveState.state = this.state.ordinal
        saveState.optionalLabel = this.optionalLabel
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is TextareaSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restores in the same order as readAttributes: maxLength before type, and type before
            // text. Saved empty text does not clear the field, because the text setter ignores
            // blank values.
            this.bottomLabel = state.bottomLabel
            this.maxLength = state.maxLength
            this.type = TextareaType.valueOf(state.type)
            this.text = state.text
            this.hint = state.hint
            this.topLabel = state.topLabel
            this.size = TextareaSize.valueOf(state.size)
            this.behavior = TextareaBehavior.valueOf(state.behavior)
            this.backgroundType = TextareaBackgroundType.valueOf(state.backgroundType)
            this.state = TextareaState.valueOf(state.state)
            this.optionalLabel = state.optionalLabel
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The click listener goes to the inner edit text, not to this container.
        binding.editText.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The disabled icon and the optional label are the reverse of each other: the icon shows
        // only when disabled, and the label only when enabled and non-empty.
        binding.disabledInputIcon.visibility = if (!enabled) View.VISIBLE else View.GONE
        binding.editText.isEnabled = enabled
        binding.optionalLabelTextView.visibility =
            if (enabled && optionalLabel.isNotEmpty()) View.VISIBLE else View.GONE
    }

    public open fun doBeforeTextChanged(action: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        binding.editText.doBeforeTextChanged(action)
    }

    public open fun doOnTextChanged(action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        // Listeners are added to the inner edit text beside any COUNTER listener; each call adds
        // one more and none is removed.
        binding.editText.doOnTextChanged(action)
    }

    public open fun doAfterTextChanged(action: (text: Editable?) -> Unit) {
        binding.editText.doAfterTextChanged(action)
    }
}
