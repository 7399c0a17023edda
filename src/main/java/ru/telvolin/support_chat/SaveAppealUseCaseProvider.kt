package ru.telvolin.support_chat

// A factory that SupportSdk.Setup.init() registers (or LazyDependencies builds lazily): each call
// builds a new instance from the dependencies resolved by type.
object SaveAppealUseCaseProvider : () -> SaveAppealUseCase {
    override fun invoke() = SaveAppealUseCase(ConstantsHolder.resolve<ChatCallbackMarker>() as AppealRepository, ConstantsHolder.resolve())
}
