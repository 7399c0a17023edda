/*
 * Draws rounded card backgrounds behind runs of adjacent list items whose view type passes
 * isViewTypeSuitable, with a divider line at the top of each item in a run but the first.
 * getItemOffsets reserves verticalOffset above the first and below the last item of each run, and
 * drawWidgetBackground grows the card by the same amount, so the card edges land in that gap.
 * onDraw walks the attached children in order and draws all backgrounds before the dividers, so
 * the lines stay on top.
 */
package ru.dortavo.smarthome.core.ui.groupie.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.RestrictTo
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

/**
 * Декоратор для отрисовки карточек
 *
 * @param context - Контекст
 * @param offset - Отступы от левого и правого края
 * @param isViewTypeSuitable - функция валидации типов
 */
open class SectionCardLayerDecoration(
    context: Context,
    offset: HorizontalPadding,
    private val isViewTypeSuitable: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Shortcut that treats exactly the listed view types as suitable; with none listed, no item
     * gets a card.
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

    /**
     * Используй HorizontalPadding если тебе нужны значения горизонтального паддинга в дп
     */
    constructor(
        context: Context,
        horizontalOffset: Float,
        vararg viewTypes: Int,
    ) : this(
        context,
        HorizontalPadding.DP_16,
        isViewTypeSuitable = { type -> viewTypes.contains(type) }
    ) {
        // Runs after the property initializers and replaces the dimension-resource value; the lazy
        // divider offsets and drawWidgetBackground read it later, so they use this value.
        this.horizontalOffset = horizontalOffset
    }

    private val verticalOffset = fromDpToPx(6)
    private var horizontalOffset = context.resources.getDimension(R.dimen.edge_spacing_horizontal)
    private val corners = context.resources.getDimension(R.dimen.widget_corners)

    /**
     * The left inset is horizontalOffset plus fromDpToPx of offset.paddingLeft, so DP_52_16 adds
     * the converted 52; it is lazy so that it uses horizontalOffset as it stands at the first
     * draw.
     */
    private val dividerOffsetLeft by lazy { horizontalOffset + fromDpToPx(offset.paddingLeft) }
    private val dividerOffsetRight by lazy { horizontalOffset + fromDpToPx(offset.paddingRight) }

    private val dividerPaint = Paint().apply {
        color = context.getColor(R.color.card_cell_separator)
        strokeWidth = fromDpToPx(1).toFloat()
    }

    private var widgetShapePaint = Paint().apply {
        color = context.getColor(R.color.background_primary_elevated)
        isAntiAlias = true
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        data class WidgetData(val top: Int, val bottom: Int)

        val dividers = mutableListOf<View>()
        var lastPos: Int? = null
        var widgetData = WidgetData(0, 0)

        parent.children.forEachIndexed { index, view ->
            val viewType = parent.getChildViewHolder(view).itemViewType
            if (isViewTypeSuitable(viewType)) {
                // A new run starts at the first suitable child, or when the previous suitable
                // child is not directly before this one by child index; the finished run is drawn
                // first if it has height.
                if (lastPos == null || index - lastPos!! != 1) {
                    if (lastPos != null && widgetData.top < widgetData.bottom) {
                        drawWidgetBackground(c, widgetData.top, widgetData.bottom)
                    }
                    // The new top comes from this child; the old bottom is kept and is replaced
                    // just below once this child reaches further down.
                    widgetData = WidgetData(view.top, widgetData.bottom)
                } else {
                    dividers.add(view)
                }
                if (view.bottom > widgetData.bottom) {
                    widgetData = WidgetData(widgetData.top, view.bottom)
                }
                lastPos = index
            }
        }

        // The last run is never closed inside the loop, so it is drawn here.
        if (widgetData.top < widgetData.bottom) {
            drawWidgetBackground(c, widgetData.top, widgetData.bottom)
        }
        dividers.forEach {
            drawDivider(c, it)
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun changeWidgetShapeColor(paint: Paint) {
        // Replaces the whole Paint used for card backgrounds, starting with the next draw.
        widgetShapePaint = paint
    }

    private fun drawDivider(c: Canvas, view: View) {
        c.drawLine(
            /* startX = */ dividerOffsetLeft,
            /* startY = */ view.top.toFloat(),
            /* stopX = */ c.width - dividerOffsetRight,
            /* stopY = */ view.top.toFloat(),
            /* paint = */ dividerPaint,
        )
    }

    protected fun drawWidgetBackground(c: Canvas, top: Int, bottom: Int) {
        c.drawRoundRect(
            /* left = */ horizontalOffset,
            /* top = */ top.toFloat() - verticalOffset,
            /* right = */ c.width - horizontalOffset,
            /* bottom = */ bottom.toFloat() + verticalOffset,
            /* rx = */ corners,
            /* ry = */ corners,
            /* paint = */ widgetShapePaint,
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        val position = viewHolder.absoluteAdapterPosition
        val viewType = viewHolder.itemViewType
        val adapter = parent.adapter as? GroupieAdapter
        if (position < 0 || adapter == null) return

        if (!isViewTypeSuitable(viewType)) return
        // The short-circuit keeps position + 1 from being read past the end. Example with types A,
        // A, B where only A is suitable: item 0 gets a top offset, item 1 gets a bottom offset and
        // item 2 gets nothing.
        if (position == adapter.itemCount - 1 || !isViewTypeSuitable(adapter.getItemViewType(position + 1))) {
            outRect.bottom = verticalOffset
        }
        if (position == 0) {
            outRect.top = verticalOffset
        } else if (!isViewTypeSuitable(adapter.getItemViewType(position - 1))) {
            outRect.top = verticalOffset
        }
    }

    enum class HorizontalPadding(
        /** Точное значение паддинга слева без учета [R.dimen.edge_spacing_horizontal] */
        val paddingLeft: Int,
        /** Точное значение паддинга справа без учета [R.dimen.edge_spacing_horizontal] */
        val paddingRight: Int,
    ) {
        DP_16(16, 16),
        EMPTY(0, 0),
        DP_52_16(52, 16),
        DP_84_16(84, 16)
    }
}
