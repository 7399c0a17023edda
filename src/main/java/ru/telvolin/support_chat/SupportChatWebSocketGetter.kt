package ru.telvolin.support_chat

class SupportChatWebSocketGetter(private val viewModel: LazyDependencies) : () -> ChatApi2 {

    /**
     * Reads the socket on every call, not once at construction.
     */
    override fun invoke(): ChatApi2 = viewModel.chatComponent.value
}
