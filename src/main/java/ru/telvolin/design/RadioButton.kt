package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.telvolin.design.radiobutton.R
import ru.telvolin.design.radiobutton.databinding.LayoutMtsRadioButtonBinding

/**
 * Compound view: an inner radio button, a label and a caption are inflated into this horizontal
 * layout. The inner button is not clickable, so checking is changed only through setChecked, for
 * example by RadioGroup.
 */
open class RadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private lateinit var binding: LayoutMtsRadioButtonBinding

    /**
     * Holds the last value passed to setChecked. isChecked reads the inner button instead.
     */
    private var checked: Boolean = false

    /**
     * Главный текст радиокнопки.
     */
    var label: String = ""
        set(value) {
            field = value

            binding.radioButtonLabel.apply {
                text = value
            }
        }

    /**
     * Текст для описания назначения радиокнопки.
     */
    var caption: String = ""
        set(value) {
            field = value
            binding.radioButtonCaption.apply {
                text = value
                // An empty caption is GONE so it takes no space.
                visibility = if (value.isNotEmpty()) VISIBLE else GONE
                // Line count is only known after layout, so alignment is reapplied once then.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Each caption assignment adds a new listener, so it removes itself to run
                        // only once.
                        binding.radioButtonCaption.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        this@RadioButton.align = this@RadioButton.align
                    }
                })
            }
        }

    var state: RadioButtonState = RadioButtonState.NONE
        set(value) {
            field = value
            designRadioButton(value)
        }

    var align: RadioButtonAlign = RadioButtonAlign.CENTER
        set(value) {
            field = value

            (binding.radioButton.layoutParams as LayoutParams).apply {
                gravity = value.gravity
                binding.radioButton.layoutParams = this
            }

            // The label and button are shifted only when the caption wraps. Before the first
            // layout, lineCount is 0, so no shift is applied.
            val labelTranslationY: Int = if (binding.radioButtonCaption.lineCount > 1) {
                resources.getDimensionPixelSize(R.dimen.mts_radio_button_label_translation_y)
            } else {
                0
            }
            binding.radioButtonLabel.translationY = labelTranslationY.toFloat()
            binding.radioButton.translationY = labelTranslationY.toFloat()
        }

    init {
        // Must run first: every setter below touches the lateinit binding and would throw without
        // it.
        initView()
        readAttributes(context, attrs)
        updateContentDescription()
    }

    fun setChecked(value: Boolean) {
        checked = value
        binding.radioButton.isChecked = checked
    }

    val isChecked: Boolean
        get() = binding.radioButton.isChecked

    private fun designRadioButton(value: RadioButtonState) {
        binding.radioButton.apply {
            // Reads the inner button's current check, so the drawable and colours follow it.
            setButtonDrawable(ContextCompat.getDrawable(context, value.buttonDrawableId(isChecked)))
        }
        binding.radioButtonLabel.apply {
            setTextColor(ContextCompat.getColorStateList(context, value.labelColor(isChecked)))
        }
        binding.radioButtonCaption.apply {
            setTextColor(ContextCompat.getColorStateList(context, value.captionColor(isChecked)))
        }
        // Replaces any earlier listener and captures this state, so later check changes restyle
        // with it.
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            designRadioButton(value)
        }
        binding.radioButton.isClickable = false
    }

    private fun initView() {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.mts_radio_button_padding_vertical),
            0,
            resources.getDimensionPixelSize(R.dimen.mts_radio_button_padding_vertical)
        )

        binding = LayoutMtsRadioButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton)
        try {
            label = typedArray.getString(R.styleable.RadioButton_radioButtonLabel) ?: ""
            caption = typedArray.getString(R.styleable.RadioButton_radioButtonCaption) ?: ""
            // Checked is set before state, so the first styling uses the right checked variant.
            setChecked(typedArray.getBoolean(R.styleable.RadioButton_radioButtonIsChecked, false))
            // Unknown integers fall back to NONE.
            state = RadioButtonState.valueOf(typedArray.getInteger(R.styleable.RadioButton_radioButtonState, RadioButtonState.NONE.ordinal))
            align = RadioButtonAlign.valueOf(typedArray.getInteger(R.styleable.RadioButton_radioButtonAlign, RadioButtonAlign.CENTER.ordinal))
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateContentDescription() {
        binding.radioButtonLabel.setContentDescriptionForAccessibility(
            context.getString(R.string.mts_radio_button_component_role_label)
        )
        binding.radioButtonCaption.setContentDescriptionForAccessibility(
            context.getString(R.string.mts_radio_button_component_role_caption)
        )
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.radioButton.isEnabled = isEnabled
        binding.radioButtonLabel.isEnabled = isEnabled
        binding.radioButtonCaption.isEnabled = isEnabled
    }

    /**
     * Enums are stored as ordinals. Restoring maps them back through valueOf, with defaults for
     * unknown values.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = RadioButtonSavedState(super.onSaveInstanceState())
        savedState.label = label
        savedState.caption = caption
        savedState.isChecked = isChecked
        savedState.isEnabled = isEnabled
        savedState.state = state.ordinal
        savedState.align = align.ordinal
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is RadioButtonSavedState) {
            super.onRestoreInstanceState(state.superState)
            label = state.label
            caption = state.caption
            setChecked(state.isChecked)
            isEnabled = state.isEnabled
            this.state = RadioButtonState.valueOf(state.state)
            align = RadioButtonAlign.valueOf(state.align)
            return
        }
        super.onRestoreInstanceState(state)
    }
}
