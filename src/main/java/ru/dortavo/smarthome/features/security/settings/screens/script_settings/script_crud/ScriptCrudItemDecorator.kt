/*
 * Spaces device cards and location headers in a RecyclerView, telling them apart by comparing the
 * view type with layout resource ids. Both get the same side insets. A header gets a larger top
 * gap than a card, and whichever item sits at adapter position 0 gets firstItemOffset on top
 * instead.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.toDp

class ScriptCrudItemDecorator : RecyclerView.ItemDecoration() {

    private val cardVerticalOffset = 6.toDp
    private val horizontalOffset = 20.toDp
    private val headerBottomOffset = 16.toDp
    private val firstItemOffset = 24.toDp
    private val headerTopOffset = 42.toDp

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Relies on the view type equalling the item's layout id, which groupie items report by
        // default.
        val itemType = parent.getChildViewHolder(view).itemViewType
        if (isDeviceCard(itemType)) {
            // Adjacent cards are separated by the card offset twice: one card's bottom plus the
            // next card's top.
            outRect.bottom = cardVerticalOffset
            // Для первого элемента в списке устанавливаем увеличенный отступ сверху
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = cardVerticalOffset
            } else {
                outRect.top = firstItemOffset
            }
            outRect.left = horizontalOffset
            outRect.right = horizontalOffset
        }
        if (isLocationHeader(itemType)) {
            // Для первого элемента в списке устанавливаем увеличенный отступ сверху
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = headerTopOffset
            } else {
                outRect.top = firstItemOffset
            }
            outRect.bottom = headerBottomOffset
            outRect.left = horizontalOffset
            outRect.right = horizontalOffset
        }
    }

    private fun isDeviceCard(viewType: Int): Boolean {
        return viewType == R.layout.item_security_settings_device
    }

    private fun isLocationHeader(viewType: Int): Boolean {
        return viewType == R.layout.item_security_settings_location_header
    }
}
