/*
 * Creates, measures and caches sticky header views for a chat RecyclerView. getHeaderView looks up
 * the adapter's header id for a position and returns the cached view for that id. On a miss it
 * inflates a header, binds it through ChatAdapter, measures it against the RecyclerView's size and
 * padding, and lays it out at the origin before caching it. Positions sharing a header id
 * therefore share one view.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru_telvolin.chat_domain.R

/**
 * Класс для управления созданием, кэшированием и отрисовкой заголовка.
 */
class StickyHeaderViewProvider(
    private val headerAdapter: ChatAdapter,
    private val layoutUtils: LayoutManagerValidator
) {

    /**
     * Кэш для View заголовков.
     */
    internal val headerCache = LongSparseArray<View>()

    /**
     * Получить View заголовка для данной позиции.
     *
     * @param rv         RecyclerView.
     * @param position   Позиция, по которой нужно получить заголовок.
     * @return View.
     */
    fun getHeaderView(rv: RecyclerView, position: Int): View {
        val key = headerAdapter.getHeaderId(position)
        // A cache hit skips binding and measuring, so a cached view keeps the content and size it
        // got when first bound.
        headerCache[key]?.let { return it }

        val view = LayoutInflater.from(rv.context).inflate(R.layout.chat_sdk_header_item, rv, false)
        val header = HeaderViewHolder(view, headerAdapter.dateFormatter)

        headerAdapter.bindHeaderViewHolder(header, position)

        val itemView = header.itemView
        // getChildMeasureSpec below reads layoutParams, so a view without them gets WRAP_CONTENT
        // on both axes.
        if (itemView.layoutParams == null) {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val widthSpec: Int
        val heightSpec: Int
        with(rv.layoutManager) {
            LayoutManagerValidator.requireLinearLayoutManager(this)
            // The scroll axis is measured UNSPECIFIED and the cross axis EXACTLY at the list's
            // size; for example, a vertical list fixes the header width to rv.width.
            when ((this as LinearLayoutManager).orientation) {
                LinearLayoutManager.VERTICAL -> {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY)
                    heightSpec = View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.UNSPECIFIED)
                }

                else -> {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.UNSPECIFIED)
                    heightSpec = View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY)
                }
            }
        }

        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, rv.paddingLeft + rv.paddingRight, itemView.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, rv.paddingTop + rv.paddingBottom, itemView.layoutParams.height)

        itemView.measure(childWidth, childHeight)

        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)

        return itemView.also { headerCache.put(key, it) }
    }
}
