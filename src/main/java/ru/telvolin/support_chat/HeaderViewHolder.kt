package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of the chat list's sticky date header; the adapter binds the date with [dateFormatter]. */
class HeaderViewHolder(itemView: View, internal val dateFormatter: ChatDateTimeHelper) : RecyclerView.ViewHolder(itemView)
