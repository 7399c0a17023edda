package ru.telvolin.support_chat

public class ChatViewModelAccessor(
    val chatModelSource: LazyDependencies
) : Function0<ChatDataSource> {

    /**
     * Reads chatDataSource on every call instead of capturing it at construction.
     */
    override fun invoke(): ChatDataSource {
        return chatModelSource.chatDataSource
    }
}
