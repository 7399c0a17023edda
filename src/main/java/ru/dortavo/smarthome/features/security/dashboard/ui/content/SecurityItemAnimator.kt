package ru.dortavo.smarthome.features.security.dashboard.ui.content

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SecurityItemAnimator : DefaultItemAnimator() {

    // The first item's view holder is always reused on update
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Reusing the holder here avoids the change animation between two holders for the top row.
        if (viewHolder.absoluteAdapterPosition == 0) return true
        return super.canReuseUpdatedViewHolder(viewHolder)
    }
}
