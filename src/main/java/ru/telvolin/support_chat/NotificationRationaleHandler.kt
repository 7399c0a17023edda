package ru.telvolin.support_chat

/**
 * Notifications are optional for the chat (ChatFragment ignores their result), so a permanent
 * denial shows no rationale.
 */
class NotificationRationaleHandler(@Suppress("unused") private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = Unit
}
