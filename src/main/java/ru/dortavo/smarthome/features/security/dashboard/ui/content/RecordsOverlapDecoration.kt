package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R

/**
 * Pulls the records part of the dashboard (every row after the controls at position 0) up so its
 * first row overlaps the bottom of the controls block.
 */
class RecordsOverlapDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val overlap = resources.getDimensionPixelSize(R.dimen.security_records_overlap)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 1) outRect.top = -overlap
    }
}
