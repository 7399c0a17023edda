/*
 * A pill-shaped selectable label and two groups of such labels. Chip is a horizontal LinearLayout
 * that holds a title, a hidden counter and one GradientDrawable as its background. setState picks
 * the fill and text colours and setSize picks the text size, height and corner radius.
 * ChipGroupSingle attaches a tap handler to each Chip as it is added and reports the titles of the
 * chips whose state is exactly ACTIVE. ChipGroupMulti keeps that reporting but toggles only the
 * tapped chip.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipGroup
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.design.colors.R as ColorsR

/** A rounded label that can be selected: its state gives its colours, with an optional counter. */
open class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply { maxLines = 1 }
    private val counterView = TextView(context).apply { isVisible = false }
    /**
     * This one drawable is the view's background, so setState recolours it and setSize reshapes it
     * without replacing it.
     */
    private val shape = GradientDrawable()

    /**
     * Only setState changes this, and it also recolours the views, so the field and the look stay
     * in step.
     */
    var state: ChipState = ChipState.INACTIVE
        private set

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * The defaults are applied before android:text is read, so a chip from XML starts MEDIUM and
     * INACTIVE with its title filled in.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(titleView)
        addView(counterView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(4) })
        background = shape
        setSize(ChipSize.MEDIUM)
        setState(ChipState.INACTIVE)
        if (attrs != null) {
            // The array holds one attribute, so index 0 is android:text.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            title = a.getText(0)
            a.recycle()
        }
    }

    /**
     * The property title already compiles to setTitle(CharSequence), so this function needs
     * another JVM name and Java sees it as setTitleValue.
     */
    @JvmName("setTitleValue")
    fun setTitle(value: CharSequence?) {
        title = value
    }

    fun setState(state: ChipState) {
        this.state = state
        // Every state other than INACTIVE and INACTIVE_MENU gets the active colours, while
        // selectedIds counts only ACTIVE.
        val active = state != ChipState.INACTIVE && state != ChipState.INACTIVE_MENU
        shape.setColor(ContextCompat.getColor(context, if (active) ColorsR.color.control_primary_active else ColorsR.color.control_tertiary_active))
        val text = ContextCompat.getColor(context, if (active) ColorsR.color.greyscale_0 else ColorsR.color.text_primary)
        titleView.setTextColor(text)
        counterView.setTextColor(text)
        isSelected = active
    }

    /** Shows [count] after the title; 0 or less hides it. */
    fun setCounter(count: Int) {
        // The text is set even when it stays hidden. For example, 3 shows "3", while 0 or -1 hides
        // the counter.
        counterView.text = count.toString()
        counterView.isVisible = count > 0
    }

    fun setSize(size: ChipSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.textSp)
        minimumHeight = dp(size.heightDp)
        // Half the height in whole dp, so a height of 32 gives a radius of 16 and an odd 33 also
        // gives 16.
        shape.cornerRadius = dp(size.heightDp / 2).toFloat()
        setPadding(dp(12), 0, dp(12), 0)
    }

    /**
     * Truncates rather than rounds: at density 2.75, 4 dp gives 11 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}

/** A chip made from [this] description. */
fun ChipInfo.toChip(context: Context, size: ChipSize = ChipSize.MEDIUM): Chip = Chip(context).also { chip ->
    chip.title = title
    chip.setSize(size)
    chip.setState(state)
    // A null id leaves the chip with the view's default id.
    id?.let { chip.id = it }
}

/** A group of chips of which one at a time is active; taps select. */
open class ChipGroupSingle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChipGroup(context, attrs) {

    private var listener: ((List<String>) -> Unit)? = null

    /** [listener] gets the titles of the active chips after each tap (its caller matches rooms by name). */
    fun setOnSelectListener(listener: (List<String>) -> Unit) {
        this.listener = listener
    }

    /**
     * ViewGroup's other addView overloads end in this one, so every child is seen here. Only Chip
     * children get the handler, and it replaces any click listener set on the chip before.
     */
    override fun addView(child: android.view.View?, index: Int, params: android.view.ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        (child as? Chip)?.setOnClickListener { onChipTap(it as Chip) }
    }

    protected open fun onChipTap(chip: Chip) {
        // Every other chip becomes INACTIVE whatever its state was. Tapping the chip that is
        // already active leaves it ACTIVE.
        children.filterIsInstance<Chip>().forEach { it.setState(if (it === chip) ChipState.ACTIVE else ChipState.INACTIVE) }
        notifySelected()
    }

    protected fun notifySelected() {
        listener?.invoke(selectedIds())
    }

    /** What the chips of the group show now, in order. */
    val totalResult: List<ChipInfo>
        get() = children.filterIsInstance<Chip>().map { ChipInfo(it.title?.toString().orEmpty(), it.state, it.id) }.toList()

    /**
     * Titles, not view ids, go to the listener, and a chip with no title gives "".
     */
    protected fun selectedIds(): List<String> =
        children.filterIsInstance<Chip>().filter { it.state == ChipState.ACTIVE }.map { it.title?.toString().orEmpty() }.toList()
}

/** A group of chips of which any may be active; a tap toggles a chip. */
open class ChipGroupMulti @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChipGroupSingle(context, attrs) {

    /**
     * Any state other than ACTIVE becomes ACTIVE, and ACTIVE becomes INACTIVE.
     */
    override fun onChipTap(chip: Chip) {
        chip.setState(if (chip.state == ChipState.ACTIVE) ChipState.INACTIVE else ChipState.ACTIVE)
        notifySelected()
    }
}
