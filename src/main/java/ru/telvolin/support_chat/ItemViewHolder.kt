/*
 * RecyclerView view holder that binds the cell counter layout once, when the holder is created.
 */
package ru.telvolin.support_chat

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = CellCounterBinding.bind(itemView)
}
