package ru.telvolin.support_chat

import android.view.View

class ScrollButtonVisibilityHandler(
    val chatViewHolderProvider: ChatFragment
) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        chatViewHolderProvider.binding.scrollButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
