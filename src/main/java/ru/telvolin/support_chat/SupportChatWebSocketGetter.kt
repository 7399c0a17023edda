package ru.telvolin.support_chat

/**
 * Returns chatComponent.value from the dependencies on every call.
 */
class SupportChatWebSocketGetter(private val viewModel: LazyDependencies) : () -> ChatSocket {

    override fun invoke(): ChatSocket = viewModel.chatComponent.value
}
