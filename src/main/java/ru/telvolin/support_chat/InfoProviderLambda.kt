package ru.telvolin.support_chat

/** Builds the unread-counter network source (LazyDependencies keeps the one instance). */
object InfoProviderLambda : () -> ChatDataSource {
    override fun invoke(): ChatDataSource = UnreadMessagesCounterRepository(ConstantsHolder.resolve())
}
