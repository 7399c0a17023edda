package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.content

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.core.utils.android.toDp

/**
 * Spaces the rows of one view type (the supported-device cells) on the partner screen: side
 * margins and a gap below each; rows of other types keep their own spacing.
 */
class AboutPartnerDecoration(private val viewType: Int) : RecyclerView.ItemDecoration() {

    private val sideMargin = 20.toDp
    private val bottomMargin = 10.toDp

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        if (parent.adapter?.getItemViewType(position) != viewType) return
        outRect.left = sideMargin
        outRect.right = sideMargin
        outRect.bottom = bottomMargin
    }
}
