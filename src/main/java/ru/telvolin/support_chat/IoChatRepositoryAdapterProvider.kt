package ru.telvolin.support_chat

object IoChatRepositoryAdapterProvider : () -> IoChatRepositoryAdapter {

    override fun invoke(): IoChatRepositoryAdapter {
        // Creates a new adapter per call around the resolved repository.
        return IoChatRepositoryAdapter(
            chatRepository = ConstantsHolder.resolve()
        )
    }
}
