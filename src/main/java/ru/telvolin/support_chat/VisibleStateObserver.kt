package ru.telvolin.support_chat

import android.view.View

/** Shows the resume button of a resolved ticket. */
class VisibleStateObserver(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.binding.resolvedButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
