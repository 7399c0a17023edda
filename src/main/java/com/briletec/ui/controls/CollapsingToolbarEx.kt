/*
 * A MotionLayout that ties its transition progress to the scroll offset of a parent AppBarLayout,
 * shrinking a large label TextView into the title position of a child Toolbar. On each offset
 * change it sets progress, can pin the toolbar with a ViewOffsetHelper, and, once updateScene has
 * run, swaps the label and toolbar title visibility and scales the label's text size. updateScene
 * copies the label text into the toolbar title and waits for toolbar layout through posts. It then
 * measures the label with a StaticLayout and rewrites heights and margins in the start and end
 * ConstraintSets of one transition. A one-pixel border view added at construction carries a bottom
 * margin equal to the scene's start height.
 */
package com.briletec.ui.controls

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.R
import com.briletec.ui.utils.ViewOffsetHelper
import com.briletec.ui.utils.staticLayout
import com.briletec.ui.viewmodels.Indents
import com.briletec.utils.getDp
import kotlin.math.roundToInt

class CollapsingToolbarEx(context: Context, attrs: AttributeSet? = null) :
    MotionLayout(context, attrs),
    AppBarLayout.OnOffsetChangedListener {

    companion object {
        /**
         * Minimum height as a percentage of the enclosing CoordinatorLayout, enforced by
         * ensureMinimumHeight; for a 1280 px parent that is 12.8 * 15.625 = 200 px.
         */
        private const val MIN_CHILD_HEIGHT_PERCENT_FROM_PARENT = 15.625
        /**
         * Raw pixel height of the border view, passed straight to LayoutParams.
         */
        private const val HEIGHT_OF_BORDER = 1
    }

    /**
     * Transition whose start and end constraint sets are edited here; defaults to -1 when the
     * attribute is absent.
     */
    private val transitionId: Int
    private val isToolbarPinned: Boolean
    private val border: View
    private var lastHeight = 0
    /**
     * Set only by updateScene; until then onOffsetChanged leaves visibility and text size alone.
     */
    private var throughBinding = false
    /**
     * These lazy lookups resolve on first access and are cached, so they must not run before the
     * XML children are inflated.
     */
    private val labelTextView: AppCompatTextView? by lazy { children.firstOrNull { it is AppCompatTextView } as? AppCompatTextView }
    private val toolbar: Toolbar? by lazy { children.firstOrNull { it is Toolbar } as? Toolbar }
    private val toolbarTextView: AppCompatTextView? by lazy { toolbar?.children?.firstOrNull { it is AppCompatTextView } as? AppCompatTextView }
    /**
     * Captured once and used as the base of the size interpolation in changeTextSize.
     */
    private val toolbarTextSize: Float? by lazy { toolbarTextView?.textSize }
    /**
     * Label size minus toolbar title size in pixels; while it is zero, changeTextSize does
     * nothing.
     */
    private var textSizeDifference = 0f
    /**
     * Starts as a fresh Indents rather than null, so a first updateScene with null indents counts
     * as a change.
     */
    private var previousIndents: Indents? = Indents()
    /**
     * Blocks handleProgress while the posted scene update is pending; processTVIndents clears it.
     */
    private var stopListeningScroll = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarEx)
        // Reads the styleable attributes, then creates the border with a generated id so the
        // ConstraintSets can reference it.
        transitionId = array.getResourceId(R.styleable.CollapsingToolbarEx_transitionId, -1)
        isToolbarPinned = array.getBoolean(R.styleable.CollapsingToolbarEx_isToolbarPinned, true)
        array.recycle()
        border = View(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, HEIGHT_OF_BORDER)
        }
        addView(border)
    }

    /**
     * Registers only when the direct parent is an AppBarLayout; onDetachedFromWindow removes the
     * same listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            // Offset 0 gives progress 0 (expanded) and -totalScrollRange gives 1; with a range of
            // 300, an offset of -150 gives 0.5.
            progress = -verticalOffset / it.totalScrollRange.toFloat()
            if (isToolbarPinned) applyOffsetToToolbar(verticalOffset)
            // Passes the progress value that was just assigned.
            if (throughBinding && !stopListeningScroll) handleProgress(progress)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posted so children are measured and have real heights; the initial start height is the
        // sum of all child heights, the border included.
        border.post {
            ensureMinimumHeight()
            changeSceneStartHeight(children.fold(0) { acc, nextView -> acc + nextView.height })
        }
    }

    /**
     * setup collapsing text values and indents
     * @param indents indents what describe the space
     */
    fun updateScene(indents: Indents?, withNavigationIcon: Boolean, textParamsHasChanged: Boolean) {
        throughBinding = true
        // Scroll handling stays off until processTVIndents finishes, so a half-updated scene is
        // not animated.
        stopListeningScroll = true
        toolbar?.run {
            title = labelTextView?.text
            // The title's x and width are read later, so this waits one layout pass, and a second
            // one when an ActionMenuView is present.
            post {
                children.filterIsInstance<ActionMenuView>().firstOrNull()?.let {
                    it.post { processSceneUpdate(indents, withNavigationIcon, textParamsHasChanged) }
                } ?: processSceneUpdate(indents, withNavigationIcon, textParamsHasChanged)
            }
        }
    }

    /**
     * change the starting height of the scene translation
     * @param newHeight new height
     */
    fun changeSceneStartHeight(newHeight: Int = -1) {
        // -1 means keep the current height; an unchanged height is skipped too, so repeated calls
        // do not rewrite constraints.
        if (lastHeight != newHeight && newHeight != -1) {
            lastHeight = newHeight
            val transition = getTransition(transitionId)
            val startConstraintSet = getConstraintSet(transition.startConstraintSetId)
            // The border is tied to both parent edges in both sets with the same bottom margin, so
            // the height value applies to the whole transition.
            startConstraintSet.connect(border.id, TOP, PARENT_ID, TOP)
            startConstraintSet.connect(border.id, BOTTOM, PARENT_ID, BOTTOM)
            startConstraintSet.setMargin(border.id, BOTTOM, newHeight)
            val endConstraintSet = getConstraintSet(transition.endConstraintSetId)
            endConstraintSet.connect(border.id, BOTTOM, PARENT_ID, BOTTOM)
            endConstraintSet.connect(border.id, TOP, PARENT_ID, TOP)
            endConstraintSet.setMargin(border.id, BOTTOM, newHeight)
        }
    }

    private fun processSceneUpdate(indents: Indents?, withNavigationIcon: Boolean, textParamsHasChanged: Boolean) {
        labelTextView?.let {
            val text = it.text
            val paint = it.paint
            // Null indents count as 0; for example 1080 - 48 - 48 = 984 px available per line.
            val maxLineWidth = width - (indents?.start ?: 0) - (indents?.end ?: 0)
            val alignment = Layout.Alignment.ALIGN_NORMAL
            val newHeight =
                text.staticLayout(paint, maxLineWidth, alignment, true, it.lineSpacingMultiplier, it.lineSpacingExtra)
                    .height
            // Refreshes textSizeDifference before the heights change.
            calculateTextSizeDifference()
            val transition = getTransition(transitionId)
            val startConstraintSet = getConstraintSet(transition.startConstraintSetId)
            // Continues only if both sets contain a TextView id: the start height becomes the
            // measured label height and the end height the toolbar title's current height.
            getCollapsingTextId(transition.startConstraintSetId)?.let { labelTextViewId ->
                startConstraintSet.constrainHeight(labelTextViewId, newHeight)
                val endConstraintSet = getConstraintSet(transition.endConstraintSetId)
                getCollapsingTextId(transition.endConstraintSetId)?.let { id ->
                    toolbarTextView?.let { textView ->
                        endConstraintSet.constrainHeight(id, textView.height)
                        // For example, text height 120 with top 16 and bottom 8 gives 144.
                        val newHeightWithLabelView = newHeight + (indents?.top ?: 0) + (indents?.bottom ?: 0)
                        val startingHeightToChange =
                            if (textParamsHasChanged) getSceneStartHeight(newHeightWithLabelView) else -1
                        changeSceneStartHeight(startingHeightToChange)
                        processTVIndents(indents, withNavigationIcon, textParamsHasChanged)
                    }
                }
            }
        }
    }

    /**
     * Sums the heights of all children except the label and adds the given label height; with no
     * label, the argument is ignored.
     */
    private fun getSceneStartHeight(textViewStartingHeight: Int): Int {
        return labelTextView?.let { it ->
            children.filter { view -> view != it }.fold(0) { acc, nextView ->
                acc + nextView.height
            } + textViewStartingHeight
        } ?: children.fold(0) { acc, nextView ->
            acc + nextView.height
        }
    }

    /**
     * Looks up the toolbar's text view again instead of using the cached property; for example 64
     * px minus 40 px gives 24.
     */
    private fun calculateTextSizeDifference() {
        toolbar?.let { safeToolbar ->
            val toolbarTextView = safeToolbar.children.firstOrNull { it is AppCompatTextView } as? AppCompatTextView
            toolbarTextView?.let {
                val toolbarTextSize = it.textSize
                labelTextView?.let { labelTextView ->
                    val labelTextSize = labelTextView.textSize
                    textSizeDifference = labelTextSize - toolbarTextSize
                }
            }
        }
    }

    private fun processTVIndents(indents: Indents?, withNavigationIcon: Boolean, textHasChanged: Boolean) {
        // With equal indents and unchanged text, scroll handling is simply re-enabled; otherwise
        // the flag is cleared only after the margins are rewritten.
        if (previousIndents == indents && !textHasChanged) stopListeningScroll = false
        if (previousIndents != indents || textHasChanged) {
            val transition = getTransition(transitionId)
            getCollapsingTextId(transition.startConstraintSetId)?.let { id ->
                val startConstraintSet = getConstraintSet(transition.startConstraintSetId)
                indents?.let {
                    // Only positive values replace start-set margins; null or zero leaves the
                    // margin already in the set.
                    it.start?.run { if (this > 0) startConstraintSet.setMargin(id, START, this) }
                    it.top?.run { if (this > 0) startConstraintSet.setMargin(id, TOP, this) }
                }
                indents?.let {
                    it.end?.run { if (this > 0) startConstraintSet.setMargin(id, END, this) }
                    it.bottom?.run { if (this > 0) startConstraintSet.setMargin(id, BOTTOM, this) }
                }
                getCollapsingTextId(transition.endConstraintSetId)?.let { endId ->
                    toolbarTextView?.let { textView ->
                        toolbar?.let { toolbar ->
                            val end = (toolbar.width - (textView.x + textView.width)).roundToInt() - getDp(2)
                            val endConstraintSet = getConstraintSet(transition.endConstraintSetId)
                            // Without a navigation icon, a positive start indent is used;
                            // otherwise the title's own x position, so the collapsed label lines
                            // up with the real title.
                            val startPadding = if (!withNavigationIcon && indents != null) {
                                indents.start?.takeIf { it > 0 } ?: textView.x.toInt()
                            } else textView.x.toInt()
                            endConstraintSet.setMargin(endId, START, startPadding)
                            endConstraintSet.setMargin(endId, TOP, 0)
                            endConstraintSet.setMargin(endId, END, end)
                            endConstraintSet.setMargin(endId, BOTTOM, 0)
                            requestLayout()
                            previousIndents = indents
                            stopListeningScroll = false
                        }
                    }
                }
            }
        }
    }

    private fun ensureMinimumHeight() {
        var viewParent = parent
        // Requires a CoordinatorLayout ancestor, because the loop stops at nothing else.
        while (viewParent !is CoordinatorLayout) viewParent = viewParent.parent
        val percent = viewParent.height / 100f
        val needPercent = height / percent
        // A 160 px view in a 1280 px parent is 12.5%, below the limit, so it is set to 200 px.
        if (needPercent < MIN_CHILD_HEIGHT_PERCENT_FROM_PARENT) {
            val rightHeight = (percent * MIN_CHILD_HEIGHT_PERCENT_FROM_PARENT).toInt()
            layoutParams.height = rightHeight
            // Reassigning the params is what makes the new height take effect.
            layoutParams = layoutParams
        }
    }

    private fun handleProgress(progress: Float) {
        // Only a fully collapsed state shows the toolbar title; visibility is written only when it
        // differs.
        val newToolbarTextViewVisibility = if (progress >= 1) VISIBLE else INVISIBLE
        val newLabelTextViewVisibility = if (progress >= 1) INVISIBLE else VISIBLE
        if (toolbarTextView?.visibility != newToolbarTextViewVisibility) {
            toolbarTextView?.visibility = newToolbarTextViewVisibility
        }
        if (labelTextView?.visibility != newLabelTextViewVisibility) {
            labelTextView?.visibility = newLabelTextViewVisibility
        }
        changeTextSize(progress)
    }

    private fun applyOffsetToToolbar(verticalOffset: Int) {
        toolbar?.let {
            // Moves the toolbar down by the scrolled distance so it stays in place, clamped
            // between 0 and the pin limit.
            getViewOffsetHelper(it).setTopAndBottomOffset(
                MathUtils.clamp(-verticalOffset, 0, getMaxOffsetForPinChild(it))
            )
        }
    }

    private fun getViewOffsetHelper(view: View): ViewOffsetHelper {
        // Caches the helper in a view tag so the same instance keeps its offsets across calls.
        return view.getTag(R.string.view_offset_helper_tag) as? ViewOffsetHelper
            ?: ViewOffsetHelper(view).also { view.setTag(R.string.view_offset_helper_tag, it) }
    }

    private fun getMaxOffsetForPinChild(child: View): Int {
        val offsetHelper: ViewOffsetHelper = getViewOffsetHelper(child)
        val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
        // Own height minus the toolbar's layout top, height and bottom margin; for example 400 - 0
        // - 112 - 0 = 288. It is 0 without margin layout params.
        return lp?.let { height - offsetHelper.layoutTop - child.height - it.bottomMargin } ?: 0
    }

    private fun changeTextSize(progress: Float) {
        if (textSizeDifference != 0f) {
            val inProgressSize = toolbarTextSize?.let {
                // Linear from the label size at progress 0 to the toolbar size at 1; with 40 px
                // and a difference of 24, progress 0.25 gives 58 px.
                it + textSizeDifference * (1f - progress)
            }
            if (inProgressSize != labelTextView?.textSize) {
                // If the toolbar text size is unknown, the method returns without changing
                // anything.
                labelTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inProgressSize ?: return)
            }
        }
    }

    private fun getCollapsingTextId(constraintSetId: Int): Int? {
        // The first id in the set's knownIds order whose view is a TextView; null when there is
        // none.
        return getConstraintSet(constraintSetId).knownIds.firstOrNull { findViewById<View>(it) is TextView }
    }
}
