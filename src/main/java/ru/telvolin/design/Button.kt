package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telvolin.design.colors.R as ColorsR

/** Visual kind of a [Button]: background, text and loader colours. */
enum class ButtonTypeState(
    @ColorRes internal val background: Int,
    @ColorRes internal val content: Int,
) {
    PRIMARY(ColorsR.color.control_primary_active, ColorsR.color.greyscale_0),
    PRIMARY_ALTERNATIVE(ColorsR.color.control_secondary_active, ColorsR.color.text_inverted),
    SECONDARY(ColorsR.color.control_tertiary_active, ColorsR.color.text_primary),
    SECONDARY_INVERTED(ColorsR.color.control_alternative, ColorsR.color.text_primary),
    SECONDARY_NEGATIVE(ColorsR.color.control_tertiary_active, ColorsR.color.text_negative),
    GHOST(android.R.color.transparent, ColorsR.color.text_primary),
    BLUR(ColorsR.color.control_blur, ColorsR.color.greyscale_0),
    ALWAYS_WHITE(ColorsR.color.greyscale_0, ColorsR.color.greyscale_900),
}

/** Whether a [Button] shows its loader in place of its content. */
enum class ButtonLoaderState { ENABLED, DISABLED }

/** Height of a [Button], in dp, with its text size in sp. */
enum class ButtonHeightState(internal val heightDp: Int, internal val textSp: Float) {
    SMALL(32, 12f), MEDIUM(44, 14f), LARGE(52, 17f)
}

/**
 * The design system's text button: a rounded background, an optional left icon and a text, which
 * a loader replaces while an action runs.
 */
open class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The icon and the text (a loader takes their place). */
    protected val content = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    private val leftIcon = android.widget.ImageView(context).apply { isVisible = false }
    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 2
        isAllCaps = false
    }
    private val loader = ProgressBar(context).apply { isVisible = false; isIndeterminate = true }
    private val shape = GradientDrawable()
    private var customTextColor: Int? = null

    var typeState: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value
            applyColors()
        }

    var heightState: ButtonHeightState = ButtonHeightState.LARGE
        set(value) {
            field = value
            applyHeight()
        }

    var loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED
        private set

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    init {
        val iconSize = dp(24)
        content.addView(leftIcon, LinearLayout.LayoutParams(iconSize, iconSize).apply { marginEnd = dp(8) })
        content.addView(label)
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loader, LayoutParams(dp(24), dp(24), Gravity.CENTER))
        val horizontal = dp(20)
        setPadding(horizontal, 0, horizontal, 0)
        minimumHeight = dp(ButtonHeightState.LARGE.heightDp)
        shape.cornerRadius = dp(16).toFloat()
        background = shape
        isClickable = true
        isFocusable = true
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            label.text = a.getText(0)
            a.recycle()
        }
        applyColors()
        applyHeight()
    }

    @JvmName("setTypeStateValue")
    fun setTypeState(state: ButtonTypeState) {
        typeState = state
    }

    @JvmName("setHeightStateValue")
    fun setHeightState(state: ButtonHeightState) {
        heightState = state
    }

    @JvmName("setTextValue")
    fun setText(value: CharSequence?) {
        text = value
    }

    fun setText(@StringRes resId: Int) {
        label.setText(resId)
    }

    /** The icon left of the text; null hides it. */
    @set:JvmName("setLeftDrawableValue")
    var leftDrawable: Drawable?
        get() = leftIcon.drawable
        set(value) = setLeftDrawable(value)

    fun setLeftDrawable(drawable: Drawable?) {
        leftIcon.setImageDrawable(drawable)
        leftIcon.isVisible = drawable != null
    }

    fun setLeftDrawable(@DrawableRes resId: Int) {
        setLeftDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))
    }

    /** Shows the loader in place of the content; the button takes no clicks meanwhile. */
    fun enableLoader() {
        loaderState = ButtonLoaderState.ENABLED
        content.visibility = INVISIBLE
        loader.isVisible = true
        isClickable = false
    }

    fun disableLoader() {
        loaderState = ButtonLoaderState.DISABLED
        content.visibility = VISIBLE
        loader.isVisible = false
        isClickable = true
    }

    /** Colours the text with [color] in place of the type's content colour. */
    fun setCustomTextColor(@androidx.annotation.ColorInt color: Int) {
        customTextColor = color
        label.setTextColor(color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private fun applyColors() {
        shape.setColor(ContextCompat.getColor(context, typeState.background))
        val contentColor = ContextCompat.getColor(context, typeState.content)
        label.setTextColor(customTextColor ?: contentColor)
        leftIcon.imageTintList = ColorStateList.valueOf(contentColor)
        loader.indeterminateTintList = ColorStateList.valueOf(contentColor)
    }

    private fun applyHeight() {
        minimumHeight = dp(heightState.heightDp)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, heightState.textSp)
        requestLayout()
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
