package ru.telvolin.support_chat

import android.view.View

/** While the input is blocked, the text field gives way to the appeal's state description. */
class EmptyViewObserver(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(blocked: Boolean) {
        val binding = fragment.binding
        binding.descriptionView.visibility = if (blocked) View.VISIBLE else View.GONE
        binding.messageInput.visibility = if (blocked) View.GONE else View.VISIBLE
    }
}
