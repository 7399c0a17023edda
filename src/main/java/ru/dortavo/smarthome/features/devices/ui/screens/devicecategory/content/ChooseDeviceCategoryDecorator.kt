/*
 * Sets spacing around items in a category grid by mapping each adapter view type to a
 * CategoryViewType by ordinal. Full-width kinds only get a bottom margin. DOUBLE items in a
 * GridLayoutManager get a top margin, side margins by column, and a bottom margin unless the item
 * below has the same type.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.core.utils.android.toDp

/**
 * bottomMargin applies only under DOUBLE items whose following item differs in type.
 */
class ChooseDeviceCategoryDecorator(private val bottomMargin: Int = 20.toDp) :
    RecyclerView.ItemDecoration() {
    private val gapMargin = 4.toDp
    private val smallMargin = 10.toDp
    private val mediumMargin = 12.toDp
    private val largeMargin = 20.toDp

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return

        val viewType = parent.adapter?.getItemViewType(position) ?: return
        // View types beyond the enum's ordinals would make values()[viewType] throw, so they get
        // no offsets.
        if (viewType >= CategoryViewType.values().size) return

        when (CategoryViewType.values()[viewType]) {
            CategoryViewType.SINGLE,
            CategoryViewType.SINGLE_SECTION,
            CategoryViewType.SINGLE_SECTION_COMING_SOON,
            CategoryViewType.SINGLE_SECTION_SOS -> outRect.bottom = smallMargin

            CategoryViewType.DOUBLE -> {
                val loadManager = parent.layoutManager as? GridLayoutManager ?: return
                val spanIndex = loadManager.spanSizeLookup.getSpanIndex(
                    position,
                    loadManager.spanCount
                )
                // Positions 0 and 1 form the first row when the list starts with doubles, so they
                // get a larger top; later rows get 8dp.
                outRect.top = if (position in listOf(0, 1)) {
                    mediumMargin
                } else {
                    gapMargin *2
                }
                // The item below a left item is two positions on, as with 4 checking 6; a right
                // item at 5 also checks 6.
                val nextPosition = when (spanIndex) {
                    LEFT_ITEM_SPAN_INDEX -> position + 2
                    else -> position + 1
                }

                //Если следующий тип элемента на позиции nextPosition совпадает с типом этального view, тогда сделать отступ не нужен
                val nextItemType = parent.adapter
                    ?.takeIf { it.itemCount > nextPosition }
                    ?.getItemViewType(nextPosition)

                // Past the list end nextItemType is null, so the last rows always get
                // bottomMargin.
                outRect.bottom = if (nextItemType == viewType) {
                    0
                } else {
                    bottomMargin
                }

                // Span indexes other than 0 or 1 leave the side offsets unchanged.
                when (spanIndex) {
                    LEFT_ITEM_SPAN_INDEX -> {
                        outRect.left = largeMargin
                        outRect.right = gapMargin
                    }

                    RIGHT_ITEM_SPAN_INDEX -> {
                        outRect.left = gapMargin
                        outRect.right = largeMargin
                    }
                }
            }
        }
    }

    companion object {
        private const val LEFT_ITEM_SPAN_INDEX = 0
        private const val RIGHT_ITEM_SPAN_INDEX = 1
    }
}
