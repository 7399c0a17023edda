/*
 * Message row holder that binds its view with MessageTextBinding once, at construction.
 */
package ru.telvolin.support_chat

import android.view.View

class AnswerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MessageTextBinding.bind(itemView)
}
