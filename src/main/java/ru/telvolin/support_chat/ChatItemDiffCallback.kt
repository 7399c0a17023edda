/*
 * Tells a RecyclerView diff which chat items are the same item (equal id) and whether their
 * contents changed (full equality), and offers a payload for partial updates.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.DiffUtil

class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ChatItem, newItem: ChatItem): Boolean? {
        val isEnableChanged = oldItem.isNew != newItem.isNew
        // Status is compared only when the old item is a ClientTextMessage or BaseStatusProvider.
        // A new item of another kind reads as a null status, which differs from any non-null old
        // status.
        val isStatusChanged = when (oldItem) {
            is ClientTextMessage -> oldItem.status != (newItem as? ClientTextMessage)?.status
            is BaseStatusProvider -> oldItem.status != (newItem as? BaseStatusProvider)?.status
            else -> false
        }
        // True only when isNew flipped and status did not, e.g. isNew true to false with the same
        // status; any other change gives null, so a full rebind.
        return if (isEnableChanged && !isStatusChanged) true else null
    }
}
