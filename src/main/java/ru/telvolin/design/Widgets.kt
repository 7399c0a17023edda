/*
 * Holds the design system's smaller views, each built in code from platform, appcompat and
 * material widgets. Most build their children in init and expose setters that push text, colours
 * and listeners straight to those children, showing or hiding a child as its content becomes empty
 * or set. A few keep their own state: Card's press-animation flag, Banner's background state and
 * icon (which must stay in step), SwipeableButton's drag position and checked flag, and
 * IndeterminateCheckBox's third state, which any change to the checked flag clears. Sizes are
 * given in dp and turned into pixels with the display density.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import ru.telvolin.design.colors.R as ColorsR

/** A rounded surface for content; it shrinks a little while pressed, unless that is turned off. */
open class Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * When false, setPressed only forwards the state and does no scaling.
     */
    private var animateOnClick = true

    init {
        // Only cards made in code get the 16 dp radius, which is 32 px at density 2. With attrs,
        // the radius comes from the attributes and style.
        if (attrs == null) radius = 16 * resources.displayMetrics.density
        cardElevation = 0f
    }

    fun setAnimationOnClickEnabled(enabled: Boolean) {
        animateOnClick = enabled
    }

    override fun setPressed(pressed: Boolean) {
        // Runs only on a real change, so repeated calls with the same state do not restart the
        // animation. Pressing scales to 0.97 over 100 ms, so a 200 px card becomes 194 px, and
        // releasing scales back to 1.
        if (animateOnClick && pressed != isPressed) {
            val scale = if (pressed) 0.97f else 1f
            animate().scaleX(scale).scaleY(scale).setDuration(100L).start()
        }
        super.setPressed(pressed)
    }
}

/** A small coloured label (a count or a word). */
open class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, ColorsR.color.greyscale_0))
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, ColorsR.color.accent_negative))
            cornerRadius = 8 * resources.displayMetrics.density
        }
        // Horizontal padding of 6 dp on each side with none vertically. At density 3 that is 18
        // px, beside a corner radius of 24 px.
        val p = (6 * resources.displayMetrics.density).toInt()
        setPadding(p, 0, p, 0)
    }

    /** Fills the badge's rounded background with [color]. */
    fun setBadgeColor(@androidx.annotation.ColorInt color: Int) {
        (background as? GradientDrawable)?.setColor(color)
    }
}

/** A notice block: an info icon, a title and a text on a tinted background, with an optional close button. */
open class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val iconView = android.widget.ImageView(context).apply { isVisible = false }
    private val titleView = TextView(context).apply {
        setTypeface(typeface, android.graphics.Typeface.BOLD)
        isVisible = false
    }
    private val textView = TextView(context)
    private val cancelView = android.widget.ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        isVisible = false
    }
    private val shape = GradientDrawable()
    /**
     * Kept so the info icon can be redrawn for the current background whenever either one changes.
     */
    private var backgroundState = ru.telvolin.design.models.BannerBackgroundState.GREY
    /**
     * Null until setInfoIcon is called; while it is null, a background change leaves the icon
     * hidden.
     */
    private var infoIcon: ru.telvolin.design.enums.BannerInfoIcon? = null

    init {
        orientation = HORIZONTAL
        val p = (16 * resources.displayMetrics.density).toInt()
        setPadding(p, p, p, p)
        background = shape
        val iconSize = (24 * resources.displayMetrics.density).toInt()
        // The icon is 24 dp square, with half the 16 dp padding (8 dp) as a gap before the texts.
        addView(iconView, LayoutParams(iconSize, iconSize).apply { marginEnd = p / 2 })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(textView)
        // The text column takes all the width left between the icon and the close button.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(cancelView, LayoutParams(iconSize, iconSize))
        // Applies the default shape and colours; without these calls the background drawable has
        // no colour or radius.
        setType(ru.telvolin.design.enums.BannerType.PRIMARY)
        setBackgroundState(backgroundState)
        if (attrs != null) {
            // Reads android:text from XML as the banner's text; index 0 is the only attribute
            // requested.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            textView.text = a.getText(0)
            a.recycle()
        }
    }

    /** An empty title hides the title line. */
    fun setTitle(title: CharSequence?) {
        titleView.text = title
        titleView.isVisible = !title.isNullOrEmpty()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    /** The background colour; the inverted one also inverts the text and the icon. */
    fun setBackgroundState(state: ru.telvolin.design.models.BannerBackgroundState) {
        backgroundState = state
        shape.setColor(ContextCompat.getColor(context, state.background))
        val inverted = state == ru.telvolin.design.models.BannerBackgroundState.INVERTED
        val textColor = ContextCompat.getColor(context, if (inverted) ColorsR.color.text_inverted else ColorsR.color.text_primary)
        titleView.setTextColor(textColor)
        textView.setTextColor(textColor)
        // Re-applies the stored icon so its drawable matches the new background.
        infoIcon?.let { setInfoIcon(it) }
    }

    /** The corner radius; SECONDARY rounds the bottom corners only. */
    fun setType(type: ru.telvolin.design.enums.BannerType) {
        val r = resources.getDimension(type.radius)
        if (type == ru.telvolin.design.enums.BannerType.SECONDARY) {
            // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so the top
            // corners stay square.
            shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
        } else {
            // One radius for all four corners.
            shape.cornerRadius = r
        }
    }

    fun setInfoIcon(icon: ru.telvolin.design.enums.BannerInfoIcon) {
        infoIcon = icon
        // The drawable is chosen from the icon together with the current background state.
        iconView.setImageResource(icon.drawableId(backgroundState))
        iconView.isVisible = true
    }

    /** Shows the close button; a tap calls [listener]. */
    fun setCancelClickListener(listener: () -> Unit) {
        cancelView.isVisible = true
        // Once shown, the close button stays visible; a later call only replaces the listener.
        cancelView.setOnClickListener { listener() }
    }

    /** A tap on the banner calls [listener]. */
    fun setMainActionClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}

/** The design system's switch. */
open class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs)

/** A secondary text under a section, with an optional title and a button. */
open class SectionDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply { isVisible = false }
    private val textView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, ColorsR.color.text_secondary))
    }
    private val buttonView = TextView(context).apply {
        isVisible = false
        setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary_link))
    }

    /**
     * Reads back the title view's text; setting null or "" hides the title line.
     */
    var title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
            titleView.isVisible = !value.isNullOrEmpty()
        }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(textView)
        addView(buttonView)
    }

    /**
     * A plain setTitle(String?) would clash on the JVM with the property's own setter, so this
     * function is renamed for Java callers. From Kotlin, both set the same title.
     */
    @JvmName("setTitleValue")
    fun setTitle(value: String?) {
        title = value
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setButtonText(text: CharSequence?) {
        buttonView.text = text
        // The button is shown only while it has text.
        buttonView.isVisible = !text.isNullOrEmpty()
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        buttonView.setOnClickListener(listener)
    }
}

/** What a [PrimaryTitle] shows at its end. */
sealed class ActionType {
    /**
     * Hides both the icon button and the text label.
     */
    object Empty : ActionType()
    data class IconAction(val icon: Drawable?, val type: IconButtonType) : ActionType()
    data class TextAction(val text: String) : ActionType()
}

/** A section heading with an optional action (an icon button or a text) at its end. */
open class PrimaryTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary))
        id = ru.telvolin.design.divider.R.id.titleView
    }

    /**
     * The starting value is stored without running the setter, so the 20 sp size and colour set
     * above hold until titleStyle is assigned. Each assignment then applies that style's text
     * appearance.
     */
    var titleStyle: TitleStyle = TitleStyle.COMPACT
        set(value) {
            field = value
            androidx.core.widget.TextViewCompat.setTextAppearance(titleView, value.textAppearance)
        }
    private val button = IconButton(context).apply { isVisible = false }
    private val label = TextView(context).apply {
        isVisible = false
        setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary_link))
    }

    var actionType: ActionType = ActionType.Empty
        set(value) {
            field = value
            // At most one of the button and the label is visible at a time; Empty hides both.
            button.isVisible = value is ActionType.IconAction
            label.isVisible = value is ActionType.TextAction
            when (value) {
                is ActionType.IconAction -> {
                    button.buttonType = value.type
                    button.setDrawable(value.icon)
                }
                is ActionType.TextAction -> label.text = value.text
                ActionType.Empty -> Unit
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(label)
        addView(button)
        // android:text from XML becomes the heading text.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            titleView.text = a.getText(0)
            a.recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun onButtonClick(action: () -> Unit) {
        button.setOnClickListener { action() }
    }

    fun onLabelClick(action: () -> Unit) {
        label.setOnClickListener { action() }
    }
}

/** A button that acts when its thumb is dragged to the end; it shows a loader while busy. */
open class SwipeableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val thumb = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, ColorsR.color.greyscale_0))
        }
    }
    private val loader = ProgressBar(context).apply { isVisible = false }
    /** Called when a swipe starts from the start position. */
    var onSwipeToStartListener: (() -> Unit)? = null

    /** Called while the thumb moves, with the part of the way done (0..1). */
    var onSwipeListener: ((percent: Float) -> Unit)? = null

    /** Called when the thumb reaches the end. */
    var onSwipeToEndListener: (() -> Unit)? = null
    /**
     * The X of the touch-down point. Moves are measured from it, so the thumb follows the finger's
     * offset rather than its absolute position.
     */
    private var downX = 0f

    /** True once swiped to the end, until [setLoading] false or setting it false resets it. */
    var isChecked = false
        set(value) {
            field = value
            // True puts the thumb at the far end (width minus thumb width, never below 0), and
            // false returns it to the start. Before layout, when both widths are 0, this gives 0.
            thumb.translationX = if (value) (width - thumb.width).coerceAtLeast(0).toFloat() else 0f
        }

    init {
        // The 52 dp height is also the thumb's size and twice the corner radius, which gives the
        // track round ends.
        val size = (52 * resources.displayMetrics.density).toInt()
        minimumHeight = size
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, ColorsR.color.control_primary_active))
            cornerRadius = size / 2f
        }
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(thumb, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setButtonText(text: CharSequence?) {
        label.text = text
    }

    fun setLoading(loading: Boolean) {
        loader.isVisible = loading
        label.isVisible = !loading
        thumb.isVisible = !loading
        // Ending the load also resets the checked flag and the thumb, so the button can be swiped
        // again.
        if (!loading) {
            isChecked = false
            thumb.translationX = 0f
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the button is disabled or checked, touches are refused and fall through to the
        // parent.
        if (!isEnabled || isChecked) return false
        // The thumb's travel: a 300 px wide button with a 104 px thumb gives 196 px.
        val end = (width - thumb.width).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                // Fires on every touch-down, before any movement.
                onSwipeToStartListener?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                // Clamped to 0..end, so dragging left of the start or past the end does not move
                // the thumb out of the track. With end 196, an offset of 98 px reports 0.5.
                thumb.translationX = (event.x - downX).coerceIn(0f, end)
                if (end > 0) onSwipeListener?.invoke(thumb.translationX / end)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The swipe is done at 90% of the travel. With end 196, a release at 176.4 px or
                // more snaps to the end and fires onSwipeToEndListener; anything less animates
                // back to the start. A button whose width leaves no travel never completes.
                if (end > 0 && thumb.translationX >= end * SWIPE_DONE_PART) {
                    thumb.translationX = end
                    isChecked = true
                    onSwipeToEndListener?.invoke()
                } else {
                    thumb.animate().translationX(0f).start()
                }
            }
        }
        // Consuming every accepted event keeps the gesture's later moves coming to this view.
        return true
    }

    private companion object {
        const val SWIPE_DONE_PART = 0.9f
    }
}

/** The design system's tabs. */
open class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.google.android.material.tabs.TabLayout(context, attrs)

/** States of an [IndeterminateCheckBox]. */
enum class IndeterminateCheckBoxState { CHECKED, UNCHECKED, INDETERMINATE }

/** A check box with a third, indeterminate state (shown dimmed). */
open class IndeterminateCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {

    /**
     * Kept alongside the checked flag; the dimmed alpha is what shows it.
     */
    private var indeterminate = false

    fun setState(state: IndeterminateCheckBoxState) {
        // Must run first: isChecked goes through the setChecked override, which clears the
        // indeterminate flag and the alpha, so those are set afterwards.
        isChecked = state == IndeterminateCheckBoxState.CHECKED
        indeterminate = state == IndeterminateCheckBoxState.INDETERMINATE
        alpha = if (indeterminate) INDETERMINATE_ALPHA else 1f
    }

    fun getState(): IndeterminateCheckBoxState = when {
        // Checked before isChecked, so an indeterminate box reports INDETERMINATE even though its
        // checked flag is false.
        indeterminate -> IndeterminateCheckBoxState.INDETERMINATE
        isChecked -> IndeterminateCheckBoxState.CHECKED
        else -> IndeterminateCheckBoxState.UNCHECKED
    }

    override fun setChecked(checked: Boolean) {
        // Any checked change, including a user tap, ends the indeterminate state and restores full
        // opacity.
        indeterminate = false
        alpha = 1f
        super.setChecked(checked)
    }

    private companion object {
        const val INDETERMINATE_ALPHA = 0.5f
    }
}

/** A primary button that shows a price under its text: its price text view (id mtsButtonPrice) is filled by the screen. */
open class ButtonPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Button(context, attrs) {
    init {
        // Takes the parent's content view out so it can be placed in a vertical column above the
        // price line.
        removeView(content)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(content)
            addView(TextView(context).apply {
                id = ru.dortavo.smarthome.R.id.mtsButtonPrice
                // The price colour is read from typeState once, here.
                setTextColor(ContextCompat.getColor(context, typeState.content))
            })
        }
        // Index 0 places the column before the parent's other children.
        addView(column, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
