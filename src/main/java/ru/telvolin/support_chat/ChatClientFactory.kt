package ru.telvolin.support_chat

/** Builds the support-config network source (LazyDependencies keeps the one instance). */
object ChatClientFactory : () -> SupportConfigNetworkApi {
    override fun invoke() = SupportConfigNetworkApi(
        ConstantsHolder.resolve(), ConstantsHolder.resolve(), ConstantsHolder.resolve(), ConstantsHolder.resolve(),
        ConstantsHolder.resolve<ProductId>().id, ConstantsHolder.resolveOrNull()
    )
}
