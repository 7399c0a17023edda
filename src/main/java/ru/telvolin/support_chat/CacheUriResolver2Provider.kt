package ru.telvolin.support_chat

// A factory that SupportSdk.Setup.init() registers (or LazyDependencies builds lazily): each call
// builds a new instance from the dependencies resolved by type.
object CacheUriResolver2Provider : () -> DownloadClientDocumentUseCase {
    override fun invoke() = DownloadClientDocumentUseCase(ConstantsHolder.resolve(), ConstantsHolder.resolve())
}
