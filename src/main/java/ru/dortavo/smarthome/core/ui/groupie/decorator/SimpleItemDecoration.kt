/*
 * Gives every list item fixed spacing, with separate top and left values for the first item and
 * separate bottom and right values for the last; each value passes through toDp before it is set.
 */
package ru.dortavo.smarthome.core.ui.groupie.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.core.utils.android.toDp

class SimpleItemDecoration(
    private val horizontalOffset: Int, //без учета первого и последнего элемента
    private val verticalOffset: Int, //без учета первого и последнего элемента
    private val firstItemTopOffset: Int?,
    private val lastItemBottomOffset: Int?,
    private val firstItemLeftOffset: Int = horizontalOffset,
    private val lastItemRightOffset: Int = horizontalOffset,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        /** Не первый элемент */
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = verticalOffset.toDp
            outRect.left = horizontalOffset.toDp
            outRect.right = horizontalOffset.toDp
        } else { /** Первый элемент */
            // A null firstItemTopOffset falls back to verticalOffset, as a null
            // lastItemBottomOffset does below.
            outRect.top = (firstItemTopOffset ?: verticalOffset).toDp
            outRect.left = (firstItemLeftOffset).toDp
            outRect.right = horizontalOffset.toDp
        }

        /** Не последний элемент */
        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.bottom = verticalOffset.toDp
            outRect.right = horizontalOffset.toDp
        } else { /** Последний элемент */
            outRect.bottom = (lastItemBottomOffset ?: verticalOffset).toDp
            outRect.right = (lastItemRightOffset).toDp
        }
    }

}
