package ru.dortavo.smarthome.core.ui.groupie

import androidx.recyclerview.widget.RecyclerView

/** Calls [onScrollEnd] each time a downward scroll reaches the end of the list. */
fun RecyclerView.setOnScrollEndListener(onScrollEnd: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) onScrollEnd()
        }
    })
}
