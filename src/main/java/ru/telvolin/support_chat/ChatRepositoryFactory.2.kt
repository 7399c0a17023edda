package ru.telvolin.support_chat

internal object ChatRepositoryFactory : () -> IoChatRepositoryAdapter {

    override fun invoke(): IoChatRepositoryAdapter {
        // Creates a new adapter per call around the resolved repository.
        return IoChatRepositoryAdapter(
            ioRepository = ConstantsHolder.resolve()
        )
    }
}
