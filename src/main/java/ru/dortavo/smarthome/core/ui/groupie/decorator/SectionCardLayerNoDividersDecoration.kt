/*
 * Draws the same rounded card backgrounds as its parent over runs of adjacent suitable items,
 * after the parent's own onDraw, and repeats the run grouping without collecting dividers.
 */
package ru.dortavo.smarthome.core.ui.groupie.decorator

import android.content.Context
import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Отрисовывает декорацию, аналогичную [SectionCardLayerDecoration], однако
 * не отрисовывает разделители между ячейками.
 */
class SectionCardLayerNoDividersDecoration(
    context: Context,
    offset: HorizontalPadding,
    private val isViewTypeSuitable: (Int) -> Boolean,
) : SectionCardLayerDecoration(context, offset, isViewTypeSuitable) {

    /**
     * Shortcut that treats exactly the listed view types as suitable.
     */
    constructor(
        context: Context,
        offset: HorizontalPadding = HorizontalPadding.DP_16,
        vararg viewTypes: Int,
    ) : this(
        context,
        offset,
        isViewTypeSuitable = { type -> viewTypes.contains(type) }
    )

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        data class WidgetData(val top: Int, val bottom: Int)

        var lastPos: Int? = null
        var widgetData = WidgetData(0, 0)

        parent.children.forEachIndexed { index, view ->
            val viewType = parent.getChildViewHolder(view).itemViewType
            if (isViewTypeSuitable(viewType)) {
                // As in the parent, a run breaks when the previous suitable child is not directly
                // before this one by child index, and the closed run is drawn if it has height.
                if (lastPos == null || index - lastPos!! != 1) {
                    if (lastPos != null && widgetData.top < widgetData.bottom) {
                        drawWidgetBackground(c, widgetData.top, widgetData.bottom)
                    }
                    widgetData = WidgetData(view.top, widgetData.bottom)
                }
                // Each suitable child sets the run's bottom to its own bottom, so the run ends
                // where its last child ends.
                widgetData = WidgetData(widgetData.top, view.bottom)
                lastPos = index
            }
        }

        if (widgetData.top < widgetData.bottom) {
            drawWidgetBackground(c, widgetData.top, widgetData.bottom)
        }
    }
}
