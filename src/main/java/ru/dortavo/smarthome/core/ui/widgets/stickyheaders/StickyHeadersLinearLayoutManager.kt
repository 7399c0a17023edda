/*
 * Adds a pinned-header item decoration to the RecyclerView this manager is attached to and removes
 * it on detach, so one attach leaves one decoration. The decoration asks the adapter, cast to T,
 * whether a position is a header; with no adapter set, no position counts. Each time the
 * decoration draws the pinned header or moves it, fill also paints the header's bounds with the
 * optional colour.
 */
package ru.dortavo.smarthome.core.ui.widgets.stickyheaders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.core.ui.groupie.decorator.StickyHeaderItemDecoration

/**
 * A vertical linear layout in which the header of the section at the top stays pinned (headers
 * are the [StickyHeadersAdapter]'s sticky items); the next header pushes it out.
 */
class StickyHeadersLinearLayoutManager<T : StickyHeadersAdapter>(
    private val context: Context,
) : LinearLayoutManager(context) {

    /**
     * Stays null until setStickyHeaderBackgroundColor is called, and fill draws nothing while it
     * is null.
     */
    private var backgroundPaint: Paint? = null
    private var decoration: RecyclerView.ItemDecoration? = null

    /** Fills the pinned header's bounds with this colour before it is drawn. */
    fun setStickyHeaderBackgroundColor(@ColorRes colorRes: Int) {
        // The colour is resolved once, when this is called.
        backgroundPaint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        val headers = object : StickyHeaderItemDecoration(view, { position ->
            @Suppress("UNCHECKED_CAST")
            (view.adapter as? T)?.isStickyHeader(position) == true
        }) {
            override fun onDrawHeader(canvas: Canvas, header: View, paddingTop: Int) {
                super.onDrawHeader(canvas, header, paddingTop)
                fill(canvas, header)
            }

            override fun onMoveHeader(canvas: Canvas, header: View, nextHeader: View, paddingTop: Int) {
                super.onMoveHeader(canvas, header, nextHeader, paddingTop)
                fill(canvas, header)
            }
        }
        // Kept so that onDetachedFromWindow can remove this exact decoration; otherwise each
        // reattach would add another one.
        decoration = headers
        view.addItemDecoration(headers)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        decoration?.let(view::removeItemDecoration)
        decoration = null
        super.onDetachedFromWindow(view, recycler)
    }

    private fun fill(canvas: Canvas, header: View) {
        // Uses the header view's own left, top, right and bottom as the rectangle.
        val paint = backgroundPaint ?: return
        canvas.drawRect(header.left.toFloat(), header.top.toFloat(), header.right.toFloat(), header.bottom.toFloat(), paint)
    }
}
