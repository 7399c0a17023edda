/*
 * Row holder that binds ChatCellBinding to its view once, at construction.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ChatCellBinding.bind(view)
}
