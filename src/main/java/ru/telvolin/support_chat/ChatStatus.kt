package ru.telvolin.support_chat

/** Connection events of the chat screen. */
sealed interface ChatStatus {
    data object Initial : ChatStatus
    data object NetworkConnected : ChatStatus
    data object NetworkError : ChatStatus
    data object TokenError : ChatStatus
    data object DialogClosed : ChatStatus
}
