package ru.telvolin.support_chat.publicapi.interfaces

/** Host callback told whether the support chat is available. */
fun interface ChatAvailableListener {
    fun onResult(available: Boolean)

    fun onChatAvailableState(available: Boolean) = onResult(available)
}
