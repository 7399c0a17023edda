package ru.telvolin.support_chat

object ProviderFactory2 : () -> IoChatRepositoryAdapter {

    override fun invoke(): IoChatRepositoryAdapter {
        // Creates a new adapter per call around the resolved repository.
        return IoChatRepositoryAdapter(
            chatRepository = ConstantsHolder.resolve()
        )
    }
}
