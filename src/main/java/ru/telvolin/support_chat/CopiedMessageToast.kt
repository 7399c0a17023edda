package ru.telvolin.support_chat

import ru.telvolin.design.MTSToast

/** Confirms a copied message with a toast over the chat screen's current view. */
class CopiedMessageToast(private val fragment: ChatFragment) {
    fun show() {
        MTSToast.InfoToastBuilder(fragment.binding.root)
            .message(fragment.getString(ru_telvolin.chat_domain.R.string.copied))
            .build()
            .show()
    }
}
