/*
 * A text button and a round icon button, styled from two enums of colour and size resources. Each
 * view keeps its current state and rebuilds it in applyState, which runs from init and from every
 * state setter: the text or image tint, the background and, for the text button, the padding and
 * minimum height. The text button also swaps its text for a placeholder while loading and restores
 * it afterwards, and dims itself when disabled.
 */
package ru.telvolin.paysdkuikit.granat.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.telvolin.paysdkuikit.R

/** The colours of a button: its text (and icon) and its background. */
enum class ButtonTypeState(@ColorRes val textColor: Int, @ColorRes val backgroundColor: Int) {
    /**
     * PRIMARY and PRIMARY_ALTERNATIVE share the text colour and differ only in background.
     */
    PRIMARY(R.color.mts_pay_sdk_uikit_button_primary_text, R.color.mts_pay_sdk_uikit_button_primary_bg),
    PRIMARY_ALTERNATIVE(R.color.mts_pay_sdk_uikit_button_primary_text, R.color.mts_pay_sdk_uikit_button_primary_alternative_bg),
    SECONDARY(R.color.mts_pay_sdk_uikit_text_primary, R.color.mts_pay_sdk_uikit_button_secondary_bg),
    /**
     * GHOST draws a transparent background, so only the text or icon is seen.
     */
    GHOST(R.color.mts_pay_sdk_uikit_text_primary, R.color.mts_pay_sdk_uikit_common_transparent),
    ALWAYS_WHITE(R.color.mts_pay_sdk_uikit_button_always_white_text, R.color.mts_pay_sdk_uikit_common_white),
}

/** The sizes of a button: line height, paddings and corner radius. */
enum class ButtonHeightState(
    @DimenRes val lineHeight: Int,
    @DimenRes val verticalTextPadding: Int,
    @DimenRes val horizontalTextPadding: Int,
    @DimenRes val cornerRadius: Int,
) {
    SMALL(
        R.dimen.mts_pay_sdk_uikit_button_small_line_height, R.dimen.mts_pay_sdk_uikit_button_small_vertical_padding,
        R.dimen.mts_pay_sdk_uikit_button_small_horizontal_padding, R.dimen.mts_pay_sdk_uikit_button_small_corner_radius,
    ),
    MEDIUM(
        R.dimen.mts_pay_sdk_uikit_button_medium_line_height, R.dimen.mts_pay_sdk_uikit_button_medium_vertical_padding,
        R.dimen.mts_pay_sdk_uikit_button_medium_horizontal_padding, R.dimen.mts_pay_sdk_uikit_button_medium_corner_radius,
    ),
    LARGE(
        R.dimen.mts_pay_sdk_uikit_button_large_line_height, R.dimen.mts_pay_sdk_uikit_button_large_vertical_padding,
        R.dimen.mts_pay_sdk_uikit_button_large_horizontal_padding, R.dimen.mts_pay_sdk_uikit_button_large_corner_radius,
    ),
}

/**
 * The kit's text button: its colours by [ButtonTypeState], its size by [ButtonHeightState]; while
 * the loader runs the button shows no text and takes no clicks.
 */
open class PaySdkUiKitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These are declared above init, so both defaults are set when init's applyState reads them.
     */
    private var typeState: ButtonTypeState = ButtonTypeState.PRIMARY
    private var heightState: ButtonHeightState = ButtonHeightState.LARGE

    /**
     * The text shown before enableLoader, which disableLoader puts back.
     */
    private var savedText: CharSequence? = null
    var isLoading: Boolean = false
        private set

    init {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        // init runs after the superclass constructor has read the XML attributes, so this call
        // replaces any background, padding or text colour given there.
        applyState()
    }

    fun setTypeState(state: ButtonTypeState) {
        typeState = state
        applyState()
    }

    fun setHeightState(state: ButtonHeightState) {
        heightState = state
        applyState()
    }

    fun setLeftDrawable(drawable: Drawable?) {
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setCompoundDrawablesRelative(drawable, null, null, null)
    }

    fun enableLoader() {
        // Without this guard a second call would save the placeholder as savedText, and the real
        // text would be lost.
        if (isLoading) return
        isLoading = true
        savedText = text
        text = "\u2026"
        // View.setOnClickListener makes a view clickable again, so a listener set while loading
        // brings clicks back.
        isClickable = false
    }

    fun disableLoader() {
        if (!isLoading) return
        isLoading = false
        // Any text set while loading is replaced by the saved text.
        text = savedText
        isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled buttons are drawn at 40% opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private fun applyState() {
        val res = context.resources
        setTextColor(ContextCompat.getColor(context, typeState.textColor))
        // Icons take the text colour.
        compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(context, typeState.textColor))
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, typeState.backgroundColor))
            cornerRadius = res.getDimension(heightState.cornerRadius)
        }
        val vertical = res.getDimensionPixelSize(heightState.verticalTextPadding)
        val horizontal = res.getDimensionPixelSize(heightState.horizontalTextPadding)
        setPaddingRelative(horizontal, vertical, horizontal, vertical)
        // Example: a 20 px line height with 14 px paddings gives a minimum height of 48 px.
        minHeight = res.getDimensionPixelSize(heightState.lineHeight) + vertical * 2
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}

/** The kit's round icon button, coloured by [ButtonTypeState]. */
open class PaySdkUiKitIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The initial value goes straight into the field without the setter, so init calls applyState
     * itself.
     */
    var typeState: ButtonTypeState = ButtonTypeState.GHOST
        set(value) {
            field = value
            applyState()
        }

    init {
        isClickable = true
        isFocusable = true
        scaleType = ScaleType.CENTER
        applyState()
    }

    private fun applyState() {
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, typeState.textColor))
        background = GradientDrawable().apply {
            // An oval background looks round only when the view is square.
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, typeState.backgroundColor))
        }
    }
}
