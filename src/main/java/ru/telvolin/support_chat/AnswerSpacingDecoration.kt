package ru.telvolin.support_chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the survey's answer options apart: every option but the first gets a gap above it. */
class AnswerSpacingDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val spacing = (SPACING_DP * recyclerView.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
    }

    private companion object {
        const val SPACING_DP = 8
    }
}
