/*
 * Adds spacing around security settings rows chosen by view type, which here is compared against
 * layout resource ids.
 */
package ru.dortavo.smarthome.features.security.settings.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.toDp

class SecuritySettingsItemDecorator : RecyclerView.ItemDecoration() {
    private val verticalOffset = 6.toDp
    private val horizontalOffset = 20.toDp

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewType = parent.getChildViewHolder(view).itemViewType
        if (isViewTypeSuitableForVerticalOffset(viewType)) {
            // Both top and bottom get the offset, so two stacked suitable rows end up 12dp apart
            // (6dp + 6dp).
            outRect.bottom = verticalOffset
            outRect.top = verticalOffset
        }
        if (isViewTypeSuitableForHorizontalOffset(viewType)) {
            outRect.left = horizontalOffset
            outRect.right = horizontalOffset
        }
    }

    private fun isViewTypeSuitableForHorizontalOffset(viewType: Int) = when (viewType) {
        R.layout.item_security_settings_device -> true
        R.layout.item_security_settings_alarm -> true
        else -> false
    }

    /**
     * The card layout gets vertical spacing only, while device and alarm rows get both and are
     * inset 20dp on each side.
     */
    private fun isViewTypeSuitableForVerticalOffset(viewType: Int) = when (viewType) {
        R.layout.item_security_settings_device -> true
        R.layout.item_security_settings_alarm -> true
        R.layout.item_security_device_card_crud -> true
        else -> false
    }
}
