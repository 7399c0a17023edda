/*
 * A composite text field that inflates its own layout holding top, optional and bottom labels, an
 * edit text, and action, state and edit buttons, and pushes each property straight into those
 * views from its setter. The textType setter chooses the keyboard and key listener and installs at
 * most one masking watcher (phone, date, time), while the money mask is installed only once
 * currencyLocale is set for a MONEY field. Button visibility is worked out from focus, enabled
 * flag, state and text, and is often recomputed 50 ms later on the main looper. Order matters for
 * callers: set textType before currencyLocale and before registering the doBefore/doOn/doAfter
 * callbacks. All configuration round-trips through InputSavedState.
 */
package ru.telvolin.design

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.delay
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.input.R
import ru.telvolin.design.input.databinding.LayoutMtsInputBinding

open class Input : FrameLayout {

    /**
     * Like the attribute constructors, this still runs the init block, so binding exists; only the
     * attribute constructors go on to call readAttributes.
     */
    constructor(context: Context) : super(context)

    /**
     * Runs when the disabled field's edit button is tapped while it holds text, after the text has
     * been put on the clipboard.
     */
    var copyButtonAction: (() -> Unit)? = null
    /**
     * Runs when the disabled field's edit button is tapped while the text is empty.
     */
    var infoButtonAction: (() -> Unit)? = null
    /**
     * Read at click time by the listener that initParams wires on attach, so it may be assigned
     * before or after attachment.
     */
    var mainButtonAction: (() -> Unit)? = null
    var stateButtonAction: (() -> Unit)? = null

    /**
     * Created by initView in the init block. Property initializers with defaults write backing
     * fields without calling setters, so no setter touches this before it is assigned.
     */
    private lateinit var binding: LayoutMtsInputBinding
    /**
     * Selection end stored when the edit text loses focus. -1 means nothing stored; the focus
     * listener restores only values above zero and otherwise uses the type's default cursor
     * position.
     */
    private var cursorPosition: Int = -1

    /**
     * Does nothing visible unless textType is already MONEY. Because the textType setter drops the
     * currency watcher, setting the type after the locale leaves the field without a money mask.
     */
    var currencyLocale: Locale? = null
        set(value) {
            field = value
            if (value != null && textType == InputTextType.MONEY) {
                // formatCurrency removes the previous currency watcher first, so setting the
                // locale repeatedly keeps a single one.
                formatCurrency(binding.editText, value)
                // Locales that print the amount before the symbol get the currency after the hint
                val position = if (convertMoneyValueToString(MONEY_ZERO_VALUE, value)[0].isDigit()) {
                    InputCurrencyHintPosition.END
                } else {
                    InputCurrencyHintPosition.START
                }
                // Rebuilds the stored hint text so the currency symbol is placed on the chosen
                // side.
                setInputHint(hint, position)
            }
        }

    /**
     * Kept only so clearTextWatchers and formatCurrency can remove exactly these watchers later;
     * each is null while that mask is not installed.
     */
    private var currencyTextWatcher: InputTextWatcher? = null
    private var dateTextWatcher: InputTextWatcher? = null
    private var phoneTextWatcher: InputTextWatcher? = null
    private var timeTextWatcher: InputTextWatcher? = null

    var bottomLabel: String = ""
        set(value) {
            field = value
            binding.bottomLabelTextView.apply {
                text = value
                isVisible = value.isNotEmpty()
            }
        }

    /**
     * Empty when no locale is set. Currency.getInstance throws IllegalArgumentException for a
     * locale without a supported country, so currencyLocale needs a country part.
     */
    private val moneySymbol: String
        get() = currencyLocale?.let {
            Currency.getInstance(it).symbol
        }.orEmpty()

    /**
     * The getter reads the edit text directly, so it includes any mask characters the watchers
     * added.
     */
    var text: String
        get() = binding.editText.text.toString()
        set(value) {
            // Non-blank text goes through setText, so installed watchers may reformat it before
            // the cursor is placed at the end of whatever ends up in the field.
            if (value.isNotBlank()) {
                val binding = binding
                with(binding) {
                    editText.setText(value)
                    editText.setSelection(editText.text?.length ?: value.length)
                }
            } else {
                val binding = binding
                with(binding) {
                    editText.text?.clear()
                    // For PHONE_NUMBER a blank value puts PHONE_DEFAULT_CODE back with the cursor
                    // after it, so the phone field is never left empty by this setter.
                    if (textType == InputTextType.PHONE_NUMBER) {
                        editText.setText(PHONE_DEFAULT_CODE)
                        editText.setSelection(editText.text?.length ?: value.length)
                    }
                }
            }
            val binding = binding
            // isEnabled here is the View's flag; refreshing lets a disabled field switch between
            // the info and copy icons as the text becomes empty or not.
            binding.editButton.setEditDrawable(isEnabled)
        }

    var hint: String = ""
        set(value) {
            field = value
            // For MONEY the symbol is placed at START here; the currencyLocale setter is what
            // chooses END.
            setInputHint(value)
        }

    var topLabel: String = ""
        set(value) {
            field = value
            binding.topLabelTextView.apply {
                text = value
                isVisible = value.isNotEmpty()
            }
            // The optionalLabel setter also writes this container's visibility, so whichever of
            // the two setters runs last decides it.
            binding.topLabelContainer.isVisible = binding.topLabelTextView.isVisible
        }

    var textType: InputTextType = InputTextType.TEXT
        set(value) {
            field = value
            val binding = binding
            val editText = binding.editText
            // Removes every mask watcher and resets input filters before the new type is
            // configured, so switching types never leaves an old mask active.
            clearTextWatchers(editText = editText)
            val keyListener = when (value) {
                InputTextType.MONEY,
                InputTextType.PHONE_NUMBER,
                InputTextType.DATE,
                InputTextType.TIME -> {
                    // Digits only: separators, currency symbol and the plus sign are inserted by
                    // the watchers, not typed.
                    DigitsKeyListener.getInstance("0123456789")
                }

                InputTextType.DECIMAL -> InputDecimalFilter()
                else -> TextKeyListener.getInstance()
            }
            // Saved because assigning inputType can swap the typeface, as password variations do;
            // it is re-applied below.
            val typeface = binding.editText.typeface
            val inputType = when (value) {
                InputTextType.TEXT -> InputType.TYPE_CLASS_TEXT
                InputTextType.MONEY,
                InputTextType.DATE,
                InputTextType.TIME,
                InputTextType.DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                InputTextType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                InputTextType.PHONE_NUMBER -> InputType.TYPE_CLASS_NUMBER
            }
            binding.editText.inputType = inputType
            binding.editText.keyListener = keyListener
            // Assigning keyListener resets inputType to the listener's own type; setRawInputType
            // restores the chosen keyboard class without replacing the listener.
            binding.editText.setRawInputType(inputType)
            binding.editText.setTypeface(typeface)
            val editButton = binding.editButton
            val context = editButton.context
            editButton.setDrawable(
                context.getDrawableImage(value.editButtonDrawableId)
            )
            // The lambda captures the type at the time of setting: a password field toggles
            // visibility, any other type clears through the text setter, which restores the phone
            // prefix.
            editButton.setOnSingleClickListener {
                if (value == InputTextType.PASSWORD) {
                    val editText = binding.editText
                    val editButton = binding.editButton
                    formatPasswordField(editText, editButton)
                } else {
                    text = ""
                    editButton.contentDescription = ""
                }
            }
            when (value) {
                // MONEY gets no mask here; its currency watcher waits for currencyLocale.
                InputTextType.MONEY -> setDefaultActionButtonsVisibility()
                InputTextType.PHONE_NUMBER -> {
                    // Puts the prefix in before the phone watcher is installed, so the watcher
                    // starts from text that already has it.
                    if (text.isEmpty() || text.length < InputTextType.PHONE_NUMBER.defaultCursorPosition) {
                        text = PHONE_DEFAULT_CODE
                    }
                    val editText = binding.editText
                    formatPhoneNumber(
                        editText = editText,
                        phonePrefix = PHONE_DEFAULT_CODE
                    )
                    // The default visibility watcher is added for phone numbers only while no
                    // action type is set.
                    if (actionType == InputActionType.NONE) {
                        setDefaultActionButtonsVisibility()
                    }
                }
                InputTextType.DATE -> {
                    val editText = binding.editText
                    formatDate(editText = editText)
                }
                InputTextType.TIME -> {
                    val editText = binding.editText
                    formatTime(editText = editText)
                }
                else -> setDefaultActionButtonsVisibility()
            }
        }

    /**
     * NONE clears the icon and description and hides the action button; any other value shows it
     * with that type's icon and description string.
     */
    var actionType: InputActionType = InputActionType.NONE
        set(value) {
            field = value
            val drawable = if (value != InputActionType.NONE) {
                context.getDrawableImage(value.drawableId)
            } else {
                null
            }
            val description = if (value != InputActionType.NONE) {
                context.getString(value.description)
            } else {
                null
            }
            binding.actionButton.apply {
                setDrawable(drawable)
                contentDescription = description
                isVisible = drawable != null
            }
        }

    var backgroundType: InputBackgroundType = InputBackgroundType.PRIMARY
        set(value) {
            field = value
            // ERROR uses the error variant of the chosen background. The state setter later
            // replaces this background again through setEditTextDesign.
            val drawable = when (state) {
                InputState.ERROR -> context.getDrawableImage(value.errorBackgroundRes)
                else -> context.getDrawableImage(
                    value.backgroundRes
                )
            }
            binding.editText.background = drawable
            // The optional label background always follows the background type, whatever the
            // state.
            binding.optionalLabelTextView.background = context.getDrawableImage(backgroundType.optionalBackgroundRes)
        }

    var state: InputState = InputState.NONE
        set(value) {
            field = value
            val drawable = if (value != InputState.NONE) {
                // Next to a state icon the action button is shown only while focused and only if
                // it already has an icon.
                binding.actionButton.isVisible = (hasFocus() && binding.actionButton.drawable != null)
                context.getDrawableImage(
                    value.drawableId
                )
            } else {
                // With no state the action button is made visible even when actionType NONE left
                // it without an icon.
                binding.actionButton.isVisible = true
                null
            }
            setEditTextDesign(state = value)
            binding.stateButton.setDrawable(drawable)
            // Shown when focused with text, or when disabled on any non-password type, where it
            // becomes the info or copy button.
            binding.editButton.isVisible = ((hasFocus() && text.isNotEmpty()) || (!isEnabled && textType != InputTextType.PASSWORD))
            val horizontalPaddingFocused = resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
            val horizontalPadding = calculateHorizontalPadding()
            // Example: enabled and unfocused uses calculateHorizontalPadding; disabled or focused
            // uses the larger focused padding that leaves room for the edit button.
            val padding = if (isEnabled && !hasFocus()) {
                horizontalPadding
            } else {
                horizontalPaddingFocused
            }
            binding.editText.setPadding(
                binding.editText.paddingLeft,
                binding.editText.paddingTop,
                padding,
                binding.editText.paddingBottom
            )
        }

    var optionalLabel: String = ""
        set(value) {
            field = value
            binding.optionalLabelTextView.apply {
                text = value
                // Shown only when the text is non-empty and the label view is enabled.
                isVisible = value.isNotEmpty() && binding.optionalLabelTextView.isEnabled
            }
            binding.topLabelContainer.isVisible = topLabel.isNotBlank() || value.isNotBlank()
        }

    var size: InputSize = InputSize.LARGE
        set(value) {
            field = value
            val binding = binding
            // The cast expects FrameLayout layout params on the edit text; only the height is
            // changed, to the size's dimension.
            val layoutParams = (binding.editText.layoutParams as LayoutParams).apply {
                height = resources.getDimensionPixelOffset(value.inputHeight)
            }
            binding.editText.layoutParams = layoutParams
        }

    init {
        // Runs after the superclass constructor and before any secondary constructor body, so
        // readAttributes below can use binding.
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        // Attribute constructors apply XML values through the normal setters.
        readAttributes(attrs = attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs = attrs)
    }

    /**
     * Exposed views are open so subclasses can return different instances; they reflect the
     * inflated binding by default.
     */
    open val editText: AppCompatEditText
        get() = binding.editText

    open val actionButton: IconButton
        get() = binding.actionButton

    open val stateButton: IconButton
        get() = binding.stateButton

    open val editButton: IconButton
        get() = binding.editButton

    open val topLabelTextView: TextView
        get() = binding.topLabelTextView

    open val bottomLabelTextView: TextView
        get() = binding.bottomLabelTextView

    /**
     * Single-slot callbacks used by the masked types; the date and time watchers here call them,
     * and a later registration replaces an earlier one.
     */
    internal var additionalDoAfterTextChangedAction: ((Editable) -> Unit)? = null
    internal var additionalDoBeforeTextChangedAction: ((CharSequence, Int, Int, Int) -> Unit)? = null
    internal var additionalDoOnTextChangedAction: ((CharSequence, Int, Int, Int) -> Unit)? = null
    /**
     * Called from the focus listener with the new focus flag, after padding and cursor have been
     * updated.
     */
    var additionalFocusChangeAction: ((Boolean) -> Unit)? = null

    /**
     * Non-money types use the plain string. For MONEY the hint is a spanned string of symbol and
     * text in separate colors joined by one space, for example "₽ Amount" at START.
     */
    private fun setInputHint(value: String, currencyHintPosition: InputCurrencyHintPosition = InputCurrencyHintPosition.START) {
        val hint = if (textType == InputTextType.MONEY) {
            val string = SpannableStringBuilder()
            SpannableString(value)
            when (currencyHintPosition) {
                InputCurrencyHintPosition.START -> {
                    string.appendCurrencyForHint(moneySymbol)
                    string.append(" ")
                    string.appendTextForHint(value)
                }
                InputCurrencyHintPosition.END -> {
                    string.appendTextForHint(value)
                    string.append(" ")
                    string.appendCurrencyForHint(moneySymbol)
                }
            }
            string
        } else {
            value
        }
        binding.editText.hint = hint
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and then added, so the root gets this FrameLayout's default
        // layout params.
        binding = LayoutMtsInputBinding.inflate(inflater)
        addView(binding.root)
    }

    private fun readAttributes(attrs: AttributeSet) {
        // The typed array is recycled in finally even if an attribute fails to map to an enum.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Input)
        try {
            with(typedArray) {
                topLabel = getString(R.styleable.Input_inputTopLabel).orEmpty()
                // textType goes before text and hint so the phone prefix, masks and money hint
                // apply to the XML values.
                textType = InputTextType.valueOf(getInteger(R.styleable.Input_inputTextType, 0))
                text = getString(R.styleable.Input_inputText).orEmpty()
                bottomLabel = getString(R.styleable.Input_inputBottomLabel).orEmpty()
                hint = getString(R.styleable.Input_inputHint).orEmpty()
                actionType = InputActionType.valueOf(getInteger(R.styleable.Input_inputActionType, InputActionType.NONE.ordinal))
                backgroundType = InputBackgroundType.valueOf(getInteger(R.styleable.Input_inputBackgroundType, InputBackgroundType.PRIMARY.ordinal))
                // state is set after backgroundType, so the background chosen by state wins.
                state = InputState.valueOf(getInteger(R.styleable.Input_inputState, InputState.NONE.ordinal))
                optionalLabel = getString(R.styleable.Input_inputOptionalLabel).orEmpty()
                size = InputSize.valueOf(getInteger(R.styleable.Input_inputSize, InputSize.LARGE.ordinal))
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Called on every attach, so the edit text gets a fresh generated id and listeners are rewired
     * each time.
     */
    private fun initParams() {
        val binding = binding
        with(binding) {
            editText.id = generateViewId()
            setFocusVisibility()
            actionButton.setOnSingleClickListener {
                mainButtonAction?.invoke()
            }
            stateButton.setOnSingleClickListener {
                stateButtonAction?.invoke()
            }
            stateButton.isVisible = !isFocused && state != InputState.NONE
            val input = actionButton
            // The action button shows only when the state button is hidden and an action icon
            // exists.
            val isVisible = stateButton.isVisible || binding.actionButton.drawable == null
            input.isVisible = !isVisible
        }
    }

    private fun setEditTextDesign(state: InputState) {
        val binding = binding
        with(binding) {
            // The state maps the current background type to its edit text background; both labels
            // take the state's color.
            editText.background = context.getDrawableImage(state.editTextBackground(backgroundType))
            topLabelTextView.setTextColor(context.getColorValue(state.labelColor))
            bottomLabelTextView.setTextColor(context.getColorValue(state.labelColor))
        }
    }

    /**
     * Installs the only focus listener on the edit text; it handles padding, cursor restore,
     * keyboard and a delayed visibility pass.
     */
    private fun setFocusVisibility() {
        val binding = binding
        with(binding) {
            editText.apply {
                onFocusChangeListener = OnFocusChangeListener { view, isFocused ->
                    var padding = resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
                    val horizontalPadding = calculateHorizontalPadding()
                    if (!view.isFocused) {
                        padding = horizontalPadding
                    }
                    if (view.isFocused) {
                        // Restore the cursor where it was before the field lost focus
                        if (cursorPosition > 0) {
                            // The clamp covers text that shrank while unfocused, for example a
                            // saved position 10 with text now 4 long gives 4.
                            editText.setSelection(cursorPosition.coerceAtMost(editText.length()))
                        } else {
                            editText.setSelection(textType.defaultCursorPosition)
                        }
                        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Asks for the soft keyboard on every gain of focus.
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    } else {
                        // Stores the cursor before moving it to the type's default position, so
                        // the next focus can put it back.
                        cursorPosition = editText.selectionEnd
                        editText.setSelection(textType.defaultCursorPosition)
                    }
                    editText.setPadding(editText.paddingLeft, editText.paddingTop, padding, editText.paddingBottom)
                    additionalFocusChangeAction?.invoke(isFocused)
                    // Runs 50 ms later and reads focus again at that moment, so a quick refocus is
                    // reflected in the button visibility.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (view.isFocused) {
                            actionButton.isVisible = !stateButton.isVisible && actionButton.drawable != null
                        } else {
                            val isVisible = state != InputState.NONE && isEnabled
                            stateButton.isVisible = isVisible
                            val input = actionButton
                            var isActionHidden = true
                            // Unfocused, the action button reappears only when enabled and no
                            // state icon is shown.
                            if (!stateButton.isVisible && isEnabled) {
                                isActionHidden = false
                            }
                            input.isVisible = !isActionHidden
                        }
                        optionalLabelTextView.isVisible = (!optionalLabel.isNullOrEmpty() && this@Input.isEnabled)
                    }, 50)
                }
            }
        }
    }

    private fun calculateHorizontalPadding(): Int {
        // Extra room is reserved only when an action or state icon may appear.
        return if (actionType == InputActionType.NONE && state == InputState.NONE) {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused_with_action_or_state)
        }
    }

    private fun setDefaultActionButtonsVisibility() {
        val binding = binding
        // Adds a new DefaultActionTextWatcher on each call; it is not among the watchers
        // clearTextWatchers tracks, so it stays across type changes.
        binding.editText.addTextChangedListener(
            DefaultActionTextWatcher(binding, this)
        )
    }

    // Focuses the field and simulates a tap so that the soft keyboard shows up
    open suspend fun requestKeyboard() {
        // Must be called from a coroutine on the main thread, since it dispatches touch events to
        // its text field.
        requestFocus()
        delay(100)
        // A synthetic down and then up event at the view's top-left corner with 100 ms between
        // them; delay suspends without blocking the main thread.
        binding.editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        delay(100)
        binding.editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // initParams needs attachment because it wires listeners and visibility that depend on
        // focus and state.
        initParams()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Enums are stored as ordinals and turned back with each type's valueOf on restore, so
        // reordering enum constants changes what restores.
        return InputSavedState(superState).also { state ->
            state.bottomLabel = bottomLabel
            state.text = text
            state.hint = hint
            state.topLabel = topLabel
            state.inputType = textType.ordinal
            state.inputSize = size.ordinal
            state.actionType = actionType.ordinal
            state.backgroundType = backgroundType.ordinal
            state.state = this@Input.state.ordinal
            state.optionalLabel = optionalLabel
            state.cursorPosition = cursorPosition
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is InputSavedState) {
            super.onRestoreInstanceState(state.superState)
            bottomLabel = state.bottomLabel
            // Text is restored before textType; the type setter may then replace text that is too
            // short for a phone number with the prefix.
            text = state.text
            hint = state.hint
            topLabel = state.topLabel
            textType = InputTextType.valueOf(state.inputType)
            // Assigning the field to itself re-runs the setter, reinstalling the currency watcher
            // and money hint that textType just cleared; the locale itself is not saved.
            currencyLocale = currencyLocale
            size = InputSize.valueOf(state.inputSize)
            actionType = InputActionType.valueOf(state.actionType)
            backgroundType = InputBackgroundType.valueOf(state.backgroundType)
            this.state = InputState.valueOf(state.state)
            optionalLabel = state.optionalLabel
            // Restored last so the next focus gain returns the cursor to where it was.
            cursorPosition = state.cursorPosition
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Forwarded to the edit text, so taps on the text field reach the listener and the frame
        // itself keeps none.
        binding.editText.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled fields show the lock icon and use the focused padding, leaving room for the
        // info or copy button.
        binding.disabledInputIcon.isVisible = !enabled
        if (!enabled) {
            binding.editText.setPadding(
                binding.editText.paddingLeft,
                binding.editText.paddingTop,
                resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused),
                binding.editText.paddingBottom
            )
        }
        val drawable = if (enabled) {
            context.getDrawableImage(textType.editButtonDrawableId)
        } else {
            // Disabled with empty text means info; disabled with text means copy.
            if (text.isEmpty()) {
                context.getDrawableImage(R.drawable.ic_mts_input_info)
            } else {
                context.getDrawableImage(R.drawable.ic_mts_input_copy)
            }
        }
        binding.editButton.contentDescription = if (enabled) {
            if (textType == InputTextType.PASSWORD) {
                context.getString(R.string.input_button_show_password)
            } else {
                context.getString(R.string.input_button_clear_text)
            }
        } else {
            if (text.isEmpty()) {
                context.getString(R.string.input_button_info)
            } else {
                context.getString(R.string.input_button_copy)
            }
        }
        binding.editButton.setDrawable(drawable)
        binding.editButton.setOnSingleClickListener {
            if (enabled) {
                if (textType == InputTextType.PASSWORD) {
                    val editText = binding.editText
                    val editButton = binding.editButton
                    formatPasswordField(editText, editButton)
                } else {
                    text = ""
                    binding.editText.setSelection(textType.defaultCursorPosition)
                    binding.editButton.isVisible = false
                }
            } else {
                if (text.isEmpty()) {
                    infoButtonAction?.invoke()
                } else {
                    copyInputText()
                    copyButtonAction?.invoke()
                }
            }
        }
        // Visible whenever disabled; when enabled, only while focused with text and no state.
        binding.editButton.isVisible = !enabled || (hasFocus() && state == InputState.NONE && text.isNotEmpty())
        binding.editText.isEnabled = enabled
        // Both blocks use the same 50 ms delay; the second is posted later, runs later, and its
        // values stand.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.stateButton.isVisible = !isFocused && enabled && state != InputState.NONE
            binding.actionButton.isVisible = !binding.stateButton.isVisible && enabled
            binding.optionalLabelTextView.isVisible = (enabled && optionalLabel.isNotEmpty())
        }, 50)
        // Replaces the edit button's icon and click handling once more with the shared
        // setEditDrawable logic.
        binding.editButton.setEditDrawable(isEnabled = enabled)
        binding.editText.isEnabled = enabled
        Handler(Looper.getMainLooper()).postDelayed({
            binding.stateButton.isVisible = !isFocused && enabled && state != InputState.NONE
            val actionButton = binding.actionButton
            // Unlike the block above, this one also hides the action button when it has no icon.
            actionButton.isVisible = !(binding.stateButton.isVisible || !enabled || binding.actionButton.drawable == null)
            binding.optionalLabelTextView.isVisible = (enabled && optionalLabel.isNotEmpty())
        }, 50)
    }

    /**
     * True when a phone field is down to two characters, the length of PHONE_DEFAULT_CODE; the
     * edit button is hidden then.
     */
    internal fun tryingToErasePhoneCode(): Boolean {
        if (textType == InputTextType.PHONE_NUMBER && text.length == 2) {
            binding.editButton.isVisible = false
            return true
        }
        return false
    }

    /**
     * The parameter shadows View.isEnabled inside this body, so the branches follow the value
     * passed in.
     */
    internal fun IconButton.setEditDrawable(isEnabled: Boolean) {
        val drawable = if (isEnabled) {
            if (textType == InputTextType.PASSWORD) {
                // TYPE_CLASS_TEXT with no variation means the password is currently shown, so the
                // icon offered is the hide one.
                if (this@Input.editText.inputType == InputType.TYPE_CLASS_TEXT) {
                    context.getDrawableImage(R.drawable.ic_mts_input_password_hide)
                } else {
                    context.getDrawableImage(R.drawable.ic_mts_input_password_show)
                }
            } else {
                context.getDrawableImage(textType.editButtonDrawableId)
            }
        } else {
            if (this@Input.text.isEmpty()) {
                context.getDrawableImage(R.drawable.ic_mts_input_info)
            } else {
                context.getDrawableImage(R.drawable.ic_mts_input_copy)
            }
        }
        setDrawable(drawable)
        setOnSingleClickListener {
            if (isEnabled) {
                if (textType == InputTextType.PASSWORD) {
                    val editText = binding.editText
                    formatPasswordField(editText, this@setEditDrawable)
                } else {
                    // Calls setText directly rather than the text setter, so the phone prefix is
                    // not put back here.
                    binding.editText.setText("", TextView.BufferType.EDITABLE)
                }
            } else {
                if (this@Input.text.isEmpty()) {
                    infoButtonAction?.invoke()
                } else {
                    copyInputText()
                    copyButtonAction?.invoke()
                }
            }
            // Recomputed after each tap, for example hiding the button once the text has been
            // cleared.
            this@setEditDrawable.isVisible = !isEnabled ||
                (binding.editText.hasFocus() && this@Input.state == InputState.NONE && this@Input.text.isNotEmpty())
        }
    }

    /**
     * Copies the full current text with an empty label; nothing happens if the clipboard service
     * is unavailable.
     */
    private fun copyInputText() {
        val clipboard: ClipboardManager? = context.getSystemService()
        val clip = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Colors the whole appended text with the currency hint color and returns the builder so calls
     * can be chained.
     */
    private fun SpannableStringBuilder.appendCurrencyForHint(text: String): SpannableStringBuilder {
        val spannableString = SpannableString(text)
        val color = context.getColorValue(R.color.color_mts_input_hint_currency)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            0
        )
        append(spannableString)
        return this
    }

    /**
     * Same as appendCurrencyForHint but with the regular hint color.
     */
    private fun SpannableStringBuilder.appendTextForHint(text: String): SpannableStringBuilder {
        val spannableString = SpannableString(text)
        val color = context.getColorValue(R.color.color_mts_input_hint)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            0
        )
        append(spannableString)
        return this
    }

    open fun doBeforeTextChanged(action: (CharSequence, Int, Int, Int) -> Unit) {
        // Masked types store the callback in a slot their watchers invoke, so only the last
        // registration counts; other types add a new watcher per call, so registrations
        // accumulate. The choice uses textType at call time.
        when (textType) {
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            InputTextType.TIME -> {
                additionalDoBeforeTextChangedAction = action
            }

            else -> {
                binding.editText.addTextChangedListener(BeforeTextChangedWatcher(action))
            }
        }
    }

    open fun doOnTextChanged(action: (CharSequence, Int, Int, Int) -> Unit) {
        when (textType) {
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            InputTextType.TIME -> {
                additionalDoOnTextChangedAction = action
            }

            else -> {
                binding.editText.addTextChangedListener(OnTextChangedWatcher(action))
            }
        }
    }

    open fun doAfterTextChanged(action: (Editable) -> Unit) {
        when (textType) {
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            InputTextType.TIME -> {
                additionalDoAfterTextChangedAction = action
            }

            else -> {
                binding.editText.addTextChangedListener(AfterTextChangedWatcher(action))
            }
        }
    }

    private fun formatPasswordField(
        editText: EditText,
        editButton: IconButton
    ) {
        // The cursor is taken before inputType changes and restored after, since changing it can
        // move the selection.
        val currentCursorPosition = editText.selectionEnd
        // TYPE_CLASS_TEXT alone means the password is visible, so this branch masks it and offers
        // show; the other branch reveals it and offers hide.
        if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
            editButton.setDrawable(editText.context.getDrawableImage(R.drawable.ic_mts_input_password_show))
            editButton.contentDescription = editText.context.getString(R.string.input_button_show_password)
            val typeFace = editText.typeface
            editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            editText.setTypeface(typeFace)
        } else {
            editButton.setDrawable(editText.context.getDrawableImage(R.drawable.ic_mts_input_password_hide))
            editButton.contentDescription = editText.context.getString(R.string.input_button_hide_password)
            val typeFace = editText.typeface
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.setTypeface(typeFace)
        }
        editText.setSelection(currentCursorPosition)
    }

    private fun formatCurrency(
        editText: EditText,
        currencyLocale: Locale
    ) {
        // Starts with empty previous text, so the new watcher formats the first change it sees.
        var current = ""
        editText.removeTextChangedListener(currencyTextWatcher)
        currencyTextWatcher = CurrencyTextWatcher(editText, this@Input, current, currencyLocale)
        editText.addTextChangedListener(currencyTextWatcher)
    }

    // Masks the input as dd.mm.yyyy and clamps day, month and year to valid values
    private fun formatDate(editText: EditText) {
        val cal = Calendar.getInstance()
        var current = ""
        dateTextWatcher = object : InputTextWatcher() {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Guards against re-entry: setText below triggers this method again with the text
                // just built, which now equals current.
                if (s.toString() == current) {
                    return
                }
                // Removes every non-digit, including dots and template placeholders, leaving only
                // typed digits.
                var clean = s.toString().replace("[^\\d.]|\\.".toRegex(), "")
                val cleanC = current.replace("[^\\d.]|\\.".toRegex(), "")
                val cl = clean.length
                // The cursor gets one extra step per separator passed. Example: 5 digits gives i=2
                // then i=4, so sel becomes 7, after the fifth digit in "12.34.5".
                var sel = cl
                var i = 2
                while (i <= cl && i < 6) {
                    sel++
                    i += 2
                }
                // Equal digit strings mean only a separator changed, such as one just deleted, so
                // the cursor steps back one place.
                if (clean == cleanC) {
                    sel--
                }
                // Under 8 digits the rest is padded from DATE_TEMPLATE; with 8 the parts are
                // clamped.
                clean = if (clean.length < 8) {
                    clean + DATE_TEMPLATE.substring(clean.length)
                } else {
                    val day = clean.substring(0, DATE_DAY_SEPARATOR_POSITION).toInt()
                    val mon = clean.substring(
                        DATE_DAY_SEPARATOR_POSITION,
                        DATE_MONTH_SEPARATOR_POSITION
                    ).toInt().let {
                        if (it < DATE_MIN_MONTH) {
                            DATE_MIN_MONTH
                        } else {
                            it.coerceAtMost(DATE_MAX_MONTH)
                        }
                    }
                    val year = clean.substring(
                        DATE_MONTH_SEPARATOR_POSITION,
                        DATE_LENGTH
                    ).toInt().let {
                        // Example: year 0999 becomes 1900 and 2500 becomes 2100; month 00 becomes
                        // 1 and 13 becomes 12.
                        if (it < DATE_MIN_YEAR) {
                            DATE_MIN_YEAR
                        } else {
                            it.coerceAtMost(DATE_MAX_YEAR)
                        }
                    }
                    // Day 1 is set first so changing month and year cannot roll over before the
                    // month's length is read.
                    cal[Calendar.DATE] = 1
                    cal[Calendar.MONTH] = mon - 1
                    cal[Calendar.YEAR] = year
                    // Example: "31022023" clamps the day to February 2023's maximum, giving
                    // "28022023" and then "28.02.2023".
                    val correctedDay = day.coerceAtMost(cal.getActualMaximum(Calendar.DATE))
                    String.format(Locale.getDefault(), DATE_OUTPUT_FORMAT, correctedDay, mon, year)
                }

                // Splits the 8 characters into day, month and year joined by dots.
                clean = String.format(
                    Locale.getDefault(),
                    DATE_STRING_OUTPUT_FORMAT,
                    clean.substring(0, DATE_DAY_SEPARATOR_POSITION),
                    clean.substring(
                        DATE_DAY_SEPARATOR_POSITION,
                        DATE_MONTH_SEPARATOR_POSITION
                    ),
                    clean.substring(DATE_MONTH_SEPARATOR_POSITION, DATE_LENGTH)
                )
                sel = sel.coerceAtLeast(0)
                current = clean
                editText.setText(current)
                additionalDoOnTextChangedAction?.invoke(current, start, before, count)

                // Text equal to the hint string is drawn in the hint color; anything else in the
                // regular text color.
                val textColor = if (current == editText.hint) {
                    ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_hint)
                } else {
                    ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_text)
                }

                editText.setTextColor(textColor)
                // Clamped so the cursor never lies past the formatted text.
                editText.setSelection(sel.coerceAtMost(current.length))
            }

            override fun afterTextChanged(s: Editable) {
                additionalDoAfterTextChangedAction?.invoke(s)
            }
        }
        editText.addTextChangedListener(dateTextWatcher)
    }

    private fun formatPhoneNumber(editText: EditText, phonePrefix: String = PHONE_DEFAULT_CODE) {
        // Replaces the stored reference without removing an earlier phone watcher; the textType
        // setter has already cleared watchers before calling this.
        phoneTextWatcher = PhoneTextWatcher(editText, this@Input, phonePrefix)
        editText.addTextChangedListener(phoneTextWatcher)
    }

    // Masks the input as hh:mm and clamps hours and minutes to valid values
    private fun formatTime(editText: EditText) {
        var current = ""
        timeTextWatcher = object : InputTextWatcher() {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
            }

            // Same flow as the date watcher, with 4 digits split as hours and minutes.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() == current) {
                    return
                }

                // Removes every non-digit, including the colon and template placeholders.
                var clean = cleanTimeText(s.toString())
                val cleanC = cleanTimeText(current)

                val cl = clean.length
                var sel = cl
                var i = 2
                // Example: 3 digits gives one step at i=2, so sel is 4, after "3" in "12:3".
                while (i <= cl && i < TIME_LENGTH) {
                    sel++
                    i += 2
                }

                if (clean == cleanC) {
                    sel--
                }

                // Under 4 digits the rest is padded from TIME_TEMPLATE; with 4, for example
                // "2575", hours clamp to 23 and minutes to 59, giving "2359".
                clean = if (clean.length < TIME_LENGTH) {
                    clean + TIME_TEMPLATE.substring(clean.length)
                } else {
                    val hour = getHourAndCorrect(clean)
                    val minute = getMinuteAndCorrect(clean)
                    formatTime(TIME_OUTPUT_FORMAT, hour, minute)
                }

                // Inserts the colon after the first two characters, for example "2359" becomes
                // "23:59".
                clean = formatTime(TIME_STRING_OUTPUT_FORMAT, clean.substring(0, TIME_HOUR_SEPARATOR_POSITION), clean.substring(TIME_HOUR_SEPARATOR_POSITION))

                sel = sel.coerceAtLeast(0)
                current = clean
                editText.apply {
                    setText(current)
                    additionalDoOnTextChangedAction?.invoke(current, start, before, count)
                    val textColor = if (current == this.hint) {
                        ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_hint)
                    } else {
                        ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_text)
                    }

                    setTextColor(textColor)
                    setSelection(sel.coerceAtMost(current.length))
                }
            }

            private fun getHourAndCorrect(time: String) =
                time.substring(0, TIME_HOUR_SEPARATOR_POSITION).toInt().let {
                    if (it < TIME_MIN_HOUR) {
                        TIME_MIN_HOUR
                    } else {
                        it.coerceAtMost(TIME_MAX_HOUR)
                    }
                }

            // Reads characters two and three, the minutes, of the cleaned 4-digit text.
            private fun getMinuteAndCorrect(time: String) =
                time.substring(TIME_HOUR_SEPARATOR_POSITION, TIME_MINUTE_SEPARATOR_POSITION).toInt().let {
                    if (it < TIME_MIN_MINUTE) {
                        TIME_MIN_MINUTE
                    } else {
                        it.coerceAtMost(TIME_MAX_MINUTE)
                    }
                }

            private fun formatTime(format: String, hour: Any, minute: Any) =
                String.format(Locale.getDefault(), format, hour, minute)

            private fun cleanTimeText(time: String) =
                time.replace("[^\\d:]|:".toRegex(), "")

            override fun afterTextChanged(s: Editable) {
                additionalDoAfterTextChangedAction?.invoke(s)
            }
        }

        editText.addTextChangedListener(timeTextWatcher)
    }

    /**
     * Drops all four mask watchers and their references, then replaces all input filters with a
     * single length filter of Int.MAX_VALUE.
     */
    private fun clearTextWatchers(editText: EditText) {
        editText.removeTextChangedListener(phoneTextWatcher)
        editText.removeTextChangedListener(currencyTextWatcher)
        editText.removeTextChangedListener(dateTextWatcher)
        editText.removeTextChangedListener(timeTextWatcher)
        phoneTextWatcher = null
        currencyTextWatcher = null
        dateTextWatcher = null
        timeTextWatcher = null
        editText.filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
    }

    /**
     * The value is in hundredths: 12345.0 with an en_US locale formats as "$123.45".
     */
    internal fun convertMoneyValueToString(value: Double, locale: Locale): String {
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        return currencyFormat.format(value / MONEY_CURRENCY_DIVIDER)
    }

    private fun Context.getDrawableImage(drawableId: Int) =
        ContextCompat.getDrawable(this, drawableId)

    private fun Context.getColorValue(colorId: Int) =
        ContextCompat.getColor(this, colorId)

    /**
     * Example: "9001234567".addCharAtIndex(' ', 3) gives "900 1234567"; the index must lie within
     * 0 to length.
     */
    internal fun String.addCharAtIndex(char: Char, index: Int) =
        StringBuilder(this).apply { insert(index, char) }.toString()

    /**
     * Strips every "+7" occurrence, then dashes, spaces, dots and plus signs; example: "+7 900
     * 123-45-67" gives "9001234567".
     */
    fun String.formatPhoneNumberForInput(): String =
        this.replace(PHONE_DEFAULT_CODE, "")
            .replace("-", "")
            .replace(" ", "")
            .replace(".", "")
            .replace("+", "")

    companion object {
        const val MONEY_ZERO_VALUE = 0.0
        const val PHONE_DEFAULT_CODE = "+7"

        // Money values are hundredths of the currency unit.
        private const val MONEY_CURRENCY_DIVIDER = 100

        private const val DATE_TEMPLATE = "ддммгггг"
        private const val TIME_TEMPLATE = "ччмм"
        private const val TIME_STRING_OUTPUT_FORMAT = "%s:%s"
        private const val TIME_OUTPUT_FORMAT = "%02d%02d"
        private const val DATE_STRING_OUTPUT_FORMAT = "%s.%s.%s"
        private const val DATE_OUTPUT_FORMAT = "%02d%02d%02d"
        // Cut points in the 8-digit ddmmyyyy string: day is 0 to 2, month 2 to 4, year 4 to 8.
        private const val DATE_MONTH_SEPARATOR_POSITION = 4
        private const val DATE_YEAR_SEPARATOR_POSITION = 6
        private const val DATE_DAY_SEPARATOR_POSITION = 2
        private const val TIME_MINUTE_SEPARATOR_POSITION = 4
        // Cut points in the 4-digit hhmm string: hours 0 to 2, minutes 2 to 4.
        private const val TIME_HOUR_SEPARATOR_POSITION = 2
        private const val DATE_LENGTH = 8
        private const val TIME_LENGTH = 4
        private const val DATE_MIN_MONTH = 1
        private const val DATE_MAX_MONTH = 12
        // Bounds the date and time watchers clamp to after a full value is typed.
        private const val DATE_MIN_YEAR = 1900
        private const val DATE_MAX_YEAR = 2100
        private const val TIME_MIN_HOUR = 0
        private const val TIME_MAX_HOUR = 23
        private const val TIME_MIN_MINUTE = 0
        private const val TIME_MAX_MINUTE = 59

        private const val PHONE_FIRST_DASH_SHIFT = 8
        private const val PHONE_SECOND_DASH_SHIFT = 11
        private const val PHONE_FIRST_SPACE_SHIFT = 4
        private const val PHONE_MAX_LENGTH = 16
        private const val PHONE_INVALID_PASTED_LENGTH = 13
        internal val phoneClipboardStartSymbols = arrayOf('7', '8')
    }

    /**
     * Which side of the money hint the currency symbol goes on; chosen by the currencyLocale
     * setter.
     */
    private enum class InputCurrencyHintPosition {
        START,
        END
    }
}
