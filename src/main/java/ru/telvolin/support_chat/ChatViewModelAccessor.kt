package ru.telvolin.support_chat

public class ChatViewModelAccessor(
    val chatModelSource: LazyDependencies
) : Function0<ChatDataSource2> {

    /**
     * Reads chatDataSource on every call instead of capturing it at construction.
     */
    override fun invoke(): ChatDataSource2 {
        return chatModelSource.chatPresenter.value
    }
}
