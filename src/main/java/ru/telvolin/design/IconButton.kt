/*
 * A round icon button whose colours come from a type and whose diameter comes from a size.
 * Changing buttonType repaints the oval background and the icon tint. Changing buttonSize resizes
 * the icon and asks for a new layout, and onMeasure turns the size into the diameter. A custom
 * tint set once stays ahead of the type's icon colour on every later repaint. A custom background
 * colour lasts only until the type is set again.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.telvolin.design.colors.R as ColorsR

/** Visual kind of an [IconButton]: background and icon colours. */
enum class IconButtonType(@ColorRes internal val background: Int, @ColorRes internal val icon: Int) {
    /**
     * Each entry pairs a background colour resource with an icon colour resource.
     */
    PRIMARY(ColorsR.color.control_primary_active, ColorsR.color.greyscale_0),
    PRIMARY_ALTERNATIVE(ColorsR.color.control_secondary_active, ColorsR.color.text_inverted),
    SECONDARY(ColorsR.color.control_tertiary_active, ColorsR.color.icon_primary),
    SECONDARY_INVERTED(ColorsR.color.control_alternative, ColorsR.color.icon_primary),
    GHOST(android.R.color.transparent, ColorsR.color.icon_primary),
    ACTION(android.R.color.transparent, ColorsR.color.icon_secondary),
    BLUR(ColorsR.color.control_blur, ColorsR.color.greyscale_0),
}

/** Diameter of an [IconButton] and of its icon, in dp. */
enum class IconButtonSize(internal val diameterDp: Int, internal val iconDp: Int) {
    /**
     * Every size uses a 24 dp icon; only the diameter differs.
     */
    SMALL(32, 24), MEDIUM(44, 24), LARGE(52, 24)
}

/** The design system's round button that shows one icon. */
open class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context)
    private val shape = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    /**
     * Null until setDrawableTint is called; from then on applyColors uses it instead of the type's
     * icon colour.
     */
    private var customTint: Int? = null

    var buttonType: IconButtonType = IconButtonType.SECONDARY
        set(value) {
            field = value
            applyColors()
        }

    /** Same as [buttonType]. */
    var type: IconButtonType
        get() = buttonType
        set(value) {
            buttonType = value
        }

    var buttonSize: IconButtonSize = IconButtonSize.MEDIUM
        set(value) {
            field = value
            applySize()
        }

    /** The background colour, overriding the one of [buttonType] until the type is set again. */
    @get:ColorInt
    var iconButtonColor: Int
        get() = shape.color?.defaultColor ?: 0
        set(value) {
            shape.setColor(value)
        }

    /**
     * The setDrawable(Drawable?) function below would clash with this setter's JVM signature, so
     * the setter is renamed.
     */
    @set:JvmName("setDrawableValue")
    var drawable: Drawable?
        get() = imageView.drawable
        set(value) {
            imageView.setImageDrawable(value)
        }

    /**
     * The icon from android:src is read before applySize, which replaces the icon's layout params
     * with the size's square.
     */
    init {
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        background = shape
        isClickable = true
        isFocusable = true
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src))
            imageView.setImageDrawable(a.getDrawable(0))
            a.recycle()
        }
        applySize()
        applyColors()
    }

    /**
     * Renamed for the same reason: the type property already compiles to setType.
     */
    @JvmName("setTypeValue")
    fun setType(value: IconButtonType) {
        buttonType = value
    }

    fun setDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    /** Same as [setDrawable]. */
    fun setButtonDrawable(drawable: Drawable?) = setDrawable(drawable)

    fun setDrawable(@DrawableRes resId: Int) {
        // A resource id of 0 clears the icon instead of loading anything.
        imageView.setImageDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))
    }

    /** Tints the icon with [color] instead of the colour of [buttonType]. */
    fun setDrawableTint(@ColorInt color: Int) {
        customTint = color
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    /**
     * An EXACTLY spec from the parent is kept, while AT_MOST and UNSPECIFIED become the exact
     * diameter. For example, MEDIUM at density 2 measures 88 px square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = dp(buttonSize.diameterDp)
        val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) widthMeasureSpec else spec,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec else spec,
        )
    }

    private fun applyColors() {
        shape.setColor(ContextCompat.getColor(context, buttonType.background))
        val tint = customTint ?: ContextCompat.getColor(context, buttonType.icon)
        imageView.imageTintList = ColorStateList.valueOf(tint)
    }

    private fun applySize() {
        val icon = dp(buttonSize.iconDp)
        // New params each time so the icon is resized; requestLayout then makes onMeasure apply
        // the new diameter.
        imageView.layoutParams = LayoutParams(icon, icon, Gravity.CENTER)
        requestLayout()
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
