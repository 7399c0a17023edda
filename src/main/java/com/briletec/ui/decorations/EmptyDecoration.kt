/*
 * Draws a placeholder view straight onto a RecyclerView's canvas while the adapter counts as
 * empty, and pushes a footer row out of its way. isNotEmpty decides emptiness: more than
 * doNotShowAfterNumberOfItems items always counts as content; otherwise header, footer and rows
 * matched by ignoreModels are discounted. onDraw re-measures and lays out the placeholder only
 * when the list size, header or footer visibility, or forceLayout has changed. It then shifts the
 * canvas by offsets that depend on scroll orientation, gravity and header/footer positions.
 * getItemOffsets gives the footer a leading offset so it sits after the placeholder or at the far
 * end.
 */
package com.briletec.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.BaseListAdapter
import com.briletec.ui.adapters.HeaderArrayAdapter
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.adapters.RecyclerArrayAdapter
import com.briletec.ui.data.DataItem

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class EmptyDecoration(
    view: View
) : RecyclerView.ItemDecoration() {

    /**
     * A ViewGroup is used as it is; any other view is wrapped in a new FrameLayout so that measure
     * and layout always run on a container.
     */
    val view: View = (view as? ViewGroup) ?: FrameLayout(view.context).also {
        it.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Rows for which this returns true are not counted as content. When it is set, the placeholder
     * also starts past any visible rows it matches (see getHeadersBottom and getHeadersEnd).
     */
    var ignoreModels: ((Any?) -> Boolean)? = null

    /**
     * Set only by textView(). While it is null, text and drawable read as null and writes to them
     * are dropped, so textView must be called before either setter.
     */
    private var tvMessage: TextView? = null

    var text
        get() = tvMessage?.text
        set(value) {
            tvMessage?.text = value
            forceRequestLayout()
        }
    /**
     * Index 1 of compoundDrawables is the top slot. The setter puts the drawable above the text at
     * its intrinsic size and clears the other three slots.
     */
    var drawable: Drawable?
        get() = tvMessage?.compoundDrawables?.get(1)
        set(value) {
            tvMessage?.setCompoundDrawablesWithIntrinsicBounds(null, value, null, null)
            forceRequestLayout()
        }

    /**
     * Read only on an axis where the placeholder's layout params are not MATCH_PARENT; the
     * vertical bits place it on y and the horizontal bits on x.
     */
    var gravity = Gravity.CENTER

    /**
     * An adapter with more items than this counts as non-empty before any ignore rule runs: with
     * the default, 11 items never show the placeholder.
     */
    var doNotShowAfterNumberOfItems = 10
    /**
     * Each of these flags discounts one position only when getHasHeader or getHasFooter confirms
     * that the adapter type actually has that row.
     */
    var ignoreHeader = true
    var ignoreFooter = true

    /**
     * Header and footer visibility at the last layout. They start as null, so the first empty draw
     * always measures the placeholder.
     */
    private var wasHeader: Boolean? = null
    private var wasFooter: Boolean? = null

    private var forceLayout = false

    /**
     * Captured in onDraw. If getItemOffsets runs before the first draw, isNotEmpty sees a null
     * parent, and header and footer are not discounted.
     */
    private var parent: RecyclerView? = null

    /**
     * RecyclerView size at the last draw; any change re-measures the placeholder.
     */
    private var oldRVHeight = 0
    private var oldRVWidth = 0

    /**
     * Inflating against a throwaway FrameLayout root, without attaching, gives the view
     * FrameLayout.LayoutParams built from its XML attributes.
     */
    constructor(
        context: Context,
        @LayoutRes resId: Int,
        @IdRes textViewId: Int? = null,
        @StringRes messageId: Int? = null,
        @DrawableRes drawableId: Int? = null,
        gravity: Int? = null
    ) : this(LayoutInflater.from(context).inflate(resId, FrameLayout(context), false)) {
        // The text view is looked up first so the message and drawable that follow have a target.
        textViewId?.let(::textView)
        messageId?.let(::text)
        drawableId?.let(::drawable)
        gravity?.let { this.gravity = gravity }
    }

    /**
     * The flag makes the next empty onDraw re-measure even if nothing else changed.
     * invalidateItemDecorations also re-runs getItemOffsets, so the footer follows the new size.
     * Before the first draw, only the flag is set.
     */
    fun forceRequestLayout() {
        forceLayout = true
        parent?.invalidateItemDecorations()
    }

    fun textView(@IdRes textViewId: Int) {
        tvMessage = view.findViewById(textViewId)
    }

    fun text(@StringRes messageId: Int) {
        text = view.context.getString(messageId)
    }

    fun drawable(@DrawableRes drawableId: Int) {
        drawable = ContextCompat.getDrawable(view.context, drawableId)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        this.parent = parent
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        // No adapter, or real content: nothing is drawn and the cached sizes are left untouched.
        if (adapter == null || isNotEmpty(adapter)) return

        val isHeaderExists = getHeader(parent) != null
        val isFooterExists = getFooter(parent) != null
        // A view with zero width and zero height has never been laid out.
        if (forceLayout || view.height == 0 && view.width == 0
            || parent.width != oldRVWidth || parent.height != oldRVHeight
            || this.wasHeader != isHeaderExists || this.wasFooter != isFooterExists
        ) {
            this.wasHeader = getHeader(parent) != null
            this.wasFooter = getFooter(parent) != null
            // First pass: measured against the canvas through buildMeasureSpec.
            view.measure(
                buildMeasureSpec(c.width, view.layoutParams.width),
                buildMeasureSpec(c.height, view.layoutParams.height)
            )

            // A MATCH_PARENT placeholder along the scroll axis must fill only the gap between the
            // visible header and footer. Example: a canvas 1000 high, a header 200 and a footer
            // 100 give a re-measure at EXACTLY 700.
            var additionalSpaceHorizontal = 0
            if (getHasHorizontalScroll(parent) && view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                additionalSpaceHorizontal += getHeader(parent)?.width ?: 0
                additionalSpaceHorizontal += getFooter(parent)?.width ?: 0
            }

            var additionalSpaceVertical = 0
            if (!getHasHorizontalScroll(parent) && view.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                additionalSpaceVertical += getHeader(parent)?.height ?: 0
                additionalSpaceVertical += getFooter(parent)?.height ?: 0
            }

            val widthToParent = if (additionalSpaceHorizontal > 0)
                View.MeasureSpec.makeMeasureSpec(
                    view.measuredWidth - additionalSpaceHorizontal,
                    View.MeasureSpec.EXACTLY
                ) else buildMeasureSpec(c.width, view.layoutParams.width)
            val heightToParent = if (additionalSpaceVertical > 0)
                View.MeasureSpec.makeMeasureSpec(
                    view.measuredHeight - additionalSpaceVertical,
                    View.MeasureSpec.EXACTLY
                ) else buildMeasureSpec(c.height, view.layoutParams.height)

            // Second pass only when space was taken off; otherwise the first measurement stands.
            if (additionalSpaceHorizontal != 0 || additionalSpaceVertical != 0)
                view.measure(widthToParent, heightToParent)

            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // Re-runs getItemOffsets so the footer offset uses the placeholder's new size.
            parent.invalidateItemDecorations()
            forceLayout = false
        }
        oldRVHeight = parent.height
        oldRVWidth = parent.width

        // Horizontal lists place the placeholder after headers along x; vertical lists along y.
        // The cross axis uses gravity only.
        val dx = if (getHasHorizontalScroll(parent))
            calculateDxHorizontalScroll() else calculateDxVerticalScroll()
        val dy = if (getHasHorizontalScroll(parent))
            calculateDyHorizontalScroll() else calculateDyVerticalScroll()

        c.save()
        c.translate(dx.toFloat(), dy.toFloat())
        view.draw(c)
        c.restore()
    }

    /**
     * While there is content, every row gets zero offsets. While empty, only the footer row (type
     * -2) is moved; the header and other rows get zero.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        if (adapter != null && isNotEmpty(adapter)) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val holder = parent.getChildViewHolder(view)
        // -2 is the footer view type, -1 the header view type
        val isFooterWithoutItems = holder.itemViewType == -2
        val isHeaderWithoutItems = holder.itemViewType == -1

        if (isFooterWithoutItems) {
            // The footer is measured here because offsets are asked for before the footer is laid
            // out in this pass, and setFooterOffsets needs its measured size.
            calculateFooterSize(view, parent)
            setFooterOffsets(outRect, parent, view)
        }
        if (isHeaderWithoutItems) {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * MATCH_PARENT sides get an EXACTLY spec of the list size and other sides UNSPECIFIED;
     * getChildMeasureSpec then removes padding. Example: width 1080, padding 16 + 16 and
     * MATCH_PARENT give EXACTLY 1048.
     */
    private fun calculateFooterSize(footerView: View, parent: RecyclerView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width,
            if (footerView.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
                View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            parent.height,
            if (footerView.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT)
                View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
        )
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            footerView.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            footerView.layoutParams.height
        )
        footerView.measure(childWidthSpec, childHeightSpec)
    }

    /**
     * Despite the "Vertical" names, these values are widths when the list scrolls horizontally.
     * The footer's leading offset is the placeholder size when the placeholder wraps content and
     * fits; otherwise it is the latest start that keeps the footer on screen, clamped at 0.
     * Example: height 1000, footer 100, header bottom 200 give a limit of 700, so a 300-high wrap
     * placeholder yields 300, while a MATCH_PARENT one yields 700.
     */
    private fun setFooterOffsets(outRect: Rect, parent: RecyclerView, footerView: View) {
        val viewWrapContentVertical =
            if (getHasHorizontalScroll(parent)) view.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT
            else view.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
        val viewMaxPositionVertical =
            if (getHasHorizontalScroll(parent)) view.width
            else view.height
        val footerMaxPositionVertical =
            if (getHasHorizontalScroll(parent)) parent.width - footerView.measuredWidth - getHeadersEnd(
                parent
            )
            else parent.height - footerView.measuredHeight - getHeadersBottom(parent)

        if (viewWrapContentVertical && viewMaxPositionVertical <= footerMaxPositionVertical) {
            outRect.set(
                if (getHasHorizontalScroll(parent)) view.width else 0,
                if (getHasHorizontalScroll(parent)) 0 else view.height,
                0,
                0
            )
        } else {
            outRect.set(
                if (getHasHorizontalScroll(parent)) footerMaxPositionVertical.coerceAtLeast(0) else 0,
                if (getHasHorizontalScroll(parent)) 0 else footerMaxPositionVertical.coerceAtLeast(0),
                0,
                0
            )
        }
    }

    /**
     * Example: a header/footer adapter with header, footer and two items, one matched by
     * ignoreModels, has itemCount 4 and ignores 3, so 4 > 3 means not empty. For
     * HeaderFooterListAdapter only DataItem.Item payloads are tested, the other adapters test
     * every entry, and unknown adapter types add nothing.
     */
    private fun isNotEmpty(adapter: RecyclerView.Adapter<*>): Boolean {
        if (adapter.itemCount > doNotShowAfterNumberOfItems) return true
        var positionsToIgnore = 0
        if (ignoreHeader && getHasHeader(parent)) positionsToIgnore += 1
        if (ignoreFooter) if (getHasFooter(parent)) positionsToIgnore += 1
        if (ignoreModels != null) {
            val data: Iterable<Any?> = when (adapter) {
                is HeaderFooterListAdapter<*> -> adapter.currentList
                    .filterIsInstance<DataItem.Item<Any?>>()
                    .map { it.data }
                is BaseListAdapter<*> -> adapter.currentList
                is RecyclerArrayAdapter<*> -> adapter.items
                else -> emptyList()
            }
            positionsToIgnore += data.count(ignoreModels!!)
        }
        return adapter.itemCount > positionsToIgnore
    }

    /**
     * WRAP_CONTENT maps to AT_MOST the given size and MATCH_PARENT to EXACTLY that size; a fixed
     * pixel value maps to EXACTLY itself and ignores the size.
     */
    private fun buildMeasureSpec(size: Int, sizeSpecific: Int) = when (sizeSpecific) {
        ViewGroup.LayoutParams.WRAP_CONTENT ->
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
        ViewGroup.LayoutParams.MATCH_PARENT ->
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        else -> View.MeasureSpec.makeMeasureSpec(sizeSpecific, View.MeasureSpec.EXACTLY)
    }

    /**
     * Centering uses the gap between the header end and the footer start. Example: width 1000,
     * view 200, header ending at 100 and a footer at left 900 give (500 − 100) + 50 − 50 = 400,
     * the centre of 100..900. RIGHT/END aligns with the footer's left edge, or with the list's
     * right edge when no footer is visible.
     */
    private fun calculateDxHorizontalScroll() = when {
        view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT -> {
            parent?.let { getHeadersEnd(it) } ?: 0
        }
        gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL ||
                gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER -> {
            (parent?.let { rv ->
                ((rv.width / 2 - view.measuredWidth / 2) + getHeadersEnd(rv) / 2) -
                        ((getFooter(rv)?.let { rv.width - it.left } ?: 0) / 2)
            }) ?: 0
        }
        gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT ||
                gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.END -> {
            (parent?.let {
                (getFooter(it)?.left ?: it.width) - view.measuredWidth
            }) ?: 0
        }
        else -> {
            (parent?.let { getHeadersEnd(it) }) ?: 0
        }
    }

    /**
     * Cross axis of a horizontal list: headers don't affect y, so only the list height and gravity
     * matter, and MATCH_PARENT starts at 0.
     */
    private fun calculateDyHorizontalScroll() = when {
        view.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT -> 0
        gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER_VERTICAL ||
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER -> {
            (parent?.let {
                it.height / 2 - view.measuredHeight / 2
            }) ?: 0
        }
        gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> {
            (parent?.let {
                it.height - view.measuredHeight
            }) ?: 0
        }
        else -> 0
    }

    /**
     * Cross axis of a vertical list: x comes from the list width and gravity alone.
     */
    private fun calculateDxVerticalScroll() = when {
        view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT -> 0
        gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL ||
                gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER -> {
            (parent?.let {
                it.width / 2 - view.measuredWidth / 2
            }) ?: 0
        }
        gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT ||
                gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.END -> {
            (parent?.let {
                it.width - view.measuredWidth
            }) ?: 0
        }
        else -> 0
    }

    /**
     * Mirrors calculateDxHorizontalScroll on y. Example: height 1000, view 200, header bottom 100
     * and a footer at top 900 give (500 − 100) + 50 − 50 = 400.
     */
    private fun calculateDyVerticalScroll() = when {
        view.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT -> {
            parent?.let { getHeadersBottom(it) } ?: 0
        }
        gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER_VERTICAL ||
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER -> {
            (parent?.let { rv ->
                ((rv.height / 2 - view.measuredHeight / 2) + getHeadersBottom(rv) / 2) -
                        ((getFooter(rv)?.let { rv.height - it.top } ?: 0) / 2)
            }) ?: 0
        }
        gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> {
            (parent?.let {
                (getFooter(it)?.top ?: it.height) - view.measuredHeight
            }) ?: 0
        }
        else -> {
            (parent?.let { getHeadersBottom(it) }) ?: 0
        }
    }

    /**
     * Without ignoreModels this is the visible header's bottom. With it, visible BaseHolder rows
     * whose item matches ignoreModels also count, but position 0 is skipped when a header exists
     * and the last position is skipped when a footer exists. The largest bottom wins, and it is
     * never less than the header's.
     */
    private fun getHeadersBottom(parent: RecyclerView): Int {
        if (ignoreModels == null) {
            return getHeader(parent)?.bottom ?: 0
        }
        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return getHeader(parent)?.bottom ?: 0
        var maxBottom = 0
        parent.children.forEach { child ->
            val holder = parent.getChildViewHolder(child)
            if (holder is BaseHolder) {
                if (getHasHeader(parent) && holder.bindingAdapterPosition == 0) {
                    // header is skipped
                } else if (getHasFooter(parent)
                    && holder.bindingAdapterPosition == adapter.itemCount - 1
                ) {
                    // footer is skipped
                } else if (holder.item?.let { ignoreModels!!(it) } == true) {
                    maxBottom = maxBottom.coerceAtLeast(child.bottom)
                }
            }
        }
        return maxBottom.coerceAtLeast(getHeader(parent)?.bottom ?: 0)
    }

    /**
     * Same walk as getHeadersBottom, taking right edges for horizontal lists.
     */
    private fun getHeadersEnd(parent: RecyclerView): Int {
        if (ignoreModels == null) {
            return getHeader(parent)?.right ?: 0
        }
        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return getHeader(parent)?.right ?: 0
        var maxRight = 0
        parent.children.forEach { child ->
            val holder = parent.getChildViewHolder(child)
            if (holder is BaseHolder) {
                if (getHasHeader(parent) && holder.bindingAdapterPosition == 0) {
                    // header is skipped
                } else if (getHasFooter(parent)
                    && holder.bindingAdapterPosition == adapter.itemCount - 1
                ) {
                    // footer is skipped
                } else if (holder.item?.let { ignoreModels!!(it) } == true) {
                    maxRight = maxRight.coerceAtLeast(child.right)
                }
            }
        }
        return maxRight.coerceAtLeast(getHeader(parent)?.right ?: 0)
    }

    /**
     * A LinearLayoutManager or GridLayoutManager with HORIZONTAL orientation, or any list with its
     * horizontal scroll bar enabled, counts as horizontal.
     */
    private fun getHasHorizontalScroll(parent: RecyclerView): Boolean {
        return ((parent.layoutManager as? LinearLayoutManager)?.orientation
            == RecyclerView.HORIZONTAL || (parent.layoutManager as? GridLayoutManager)?.orientation
            == RecyclerView.HORIZONTAL || parent.isHorizontalScrollBarEnabled)
    }

    // -1 is the header view type
    private fun getHeader(parent: RecyclerView) = parent.let {
        (if (parent.childCount == 0) null
        else it.adapter?.takeIf { adapter -> adapter.itemCount > 0 })
    }?.let {
        // Returns the header view only if position 0 has type -1, its holder is attached, and part
        // of it is on screen; a header scrolled out of view reads as absent.
        if (it.getItemViewType(0) == -1) {
            parent.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { viewHeader -> viewHeader.getLocalVisibleRect(Rect()) }
        } else null
    }

    /**
     * Decides from the adapter class and view type, not from visibility. A null parent yields
     * false.
     */
    private fun getHasHeader(parent: RecyclerView?) = parent.let {
        (if (parent?.childCount == 0) null
        else it?.adapter?.takeIf { adapter -> adapter.itemCount > 0 })
    }?.let {
        (it is HeaderFooterListAdapter<*> || it is HeaderArrayAdapter<*>)
                && it.getItemViewType(0) == -1
    } ?: false

    // -2 is the footer view type
    private fun getFooter(parent: RecyclerView) = parent.let {
        (if (parent.childCount == 0) null
        else it.adapter?.takeIf { adapter -> adapter.itemCount > 0 })
    }?.let {
        // Same rules as getHeader, applied to the last position and type -2.
        if (it.getItemViewType(it.itemCount - 1) == -2) {
            parent.findViewHolderForAdapterPosition(it.itemCount - 1)?.itemView
                ?.takeIf { viewFooter -> viewFooter.getLocalVisibleRect(Rect()) }
        } else null
    }

    /**
     * True only for HeaderFooterListAdapter or HeaderArrayAdapter whose last position has type -2;
     * a null or childless parent yields false.
     */
    private fun getHasFooter(parent: RecyclerView?) = parent.let {
        (if (parent?.childCount == 0) null
        else it?.adapter?.takeIf { adapter -> adapter.itemCount > 0 })
    }?.let {
        (it is HeaderFooterListAdapter<*> || it is HeaderArrayAdapter<*>)
                && it.getItemViewType(it.itemCount - 1) == -2
    } ?: false

}
