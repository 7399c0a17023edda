/*
 * Sets the name text of an operator file message row, using the agent's name or a placeholder
 * string.
 */
package ru.telvolin.support_chat

/**
 * Binds operator name to it's view.
 *
 */
class OperatorNameBinder internal constructor(
    private val binding: ItemFileMessageBinding,
    private val viewHolder: TextMessageViewHolder,
    private val item: OperatorFileMessageItem
) : () -> Unit {

    override fun invoke() {
        // Only an enabled view holder shows the agent's name. A disabled one always shows the
        // placeholder, and so does an enabled one whose agent or agent name is null.
        binding.name.text = if (viewHolder.isEnabled) {
            item.agent?.name ?: viewHolder.itemView.context.getString(ru_telvolin.chat_domain.R.string.chat_sdk_operator_name_placeholder)
        } else {
            viewHolder.itemView.context.getString(ru_telvolin.chat_domain.R.string.chat_sdk_operator_name_placeholder)
        }
    }
}
