package ru.telvolin.support_chat

// A factory that SupportSdk.Setup.init() registers (or LazyDependencies builds lazily): each call
// builds a new instance from the dependencies resolved by type.
object ChatSyncInteractorProvider : () -> ChatSyncInteractor {
    override fun invoke() = ChatSyncInteractor(ConstantsHolder.resolve())
}
