/*
 * Lets DiffUtil treat appeals with the same number as one item, and redraw them only when their
 * data differs.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<AppealItem>() {
    override fun areContentsTheSame(oldItem: AppealItem, newItem: AppealItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AppealItem, newItem: AppealItem): Boolean {
        return oldItem.number == newItem.number
    }
}
