package com.briletec.requests.http.imageloader.utils

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briletec.requests.http.imageloader.ImageRangeLoader
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.utils.awaitPost

/** Maps the adapter positions of a RecyclerView to positions in its item list. */
internal class SimpleIndexMapper {
    fun toItemIndex(recycler: RecyclerView, adapterPosition: Int): Int =
        (recycler.adapter as? CollectablesAdapter)?.toItemsPosition(adapterPosition) ?: adapterPosition
}

/** After the pending layout, loads the images of the items now laid out (none laid out: nothing). */
internal suspend fun RecyclerView.applyLoadingCoroutine(mapper: SimpleIndexMapper, loader: ImageRangeLoader) {
    awaitPost()
    val positions = children.map { getChildAdapterPosition(it) }.filter { it >= 0 }
        .map { mapper.toItemIndex(this, it) }.filter { it >= 0 }.toList()
    if (positions.isEmpty()) return
    loader.loadRange(positions.min()..positions.max())
}
