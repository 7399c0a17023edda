/*
 * Gives every item except the first a left offset, based on its adapter position. The space comes
 * from spaceSize if it is set, otherwise from the dimension resource.
 */
package ru.telvolin.paysdkuikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.dimenInt

/**
 * Добавляет отступы между элементами в переданном RecyclerView.
 * */
internal class MtsPaySdkUiKitItemDecorator(
    private val spaceSize: Int? = null,
    @DimenRes private val spaceSizeResId: Int = R.dimen.mts_pay_sdk_uikit_recycler_item_spacing,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // With no adapter attached, itemCount is 0, so no offset is applied.
        val itemCount = parent.adapter?.itemCount ?: 0
        val itemPos = parent.getChildAdapterPosition(view)
        val isNotFirst = itemPos > 0
        // For any bound position this is true. With three items, positions 1 and 2 get the space
        // and position 0 does not. A detached view reports -1 and fails isNotFirst.
        val isNotLast = itemPos < itemCount

        if (itemCount > 1 && isNotFirst && isNotLast) {
            // The resource is read on every call whenever spaceSize is null.
            val space = spaceSize ?: view.context.dimenInt(spaceSizeResId)
            outRect.left = space
        }
    }
}
