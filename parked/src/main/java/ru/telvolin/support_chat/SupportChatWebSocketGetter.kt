package ru.telvolin.support_chat

class SupportChatWebSocketGetter(private val viewModel: LazyDependencies) : () -> SupportChatWebSocket {

    /**
     * Reads the socket on every call, not once at construction.
     */
    override fun invoke(): SupportChatWebSocket = viewModel.supportChatWebSocket
}
