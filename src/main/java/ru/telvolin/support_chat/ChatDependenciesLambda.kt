package ru.telvolin.support_chat

/** Builds the appeals network source (LazyDependencies keeps the one instance). */
object ChatDependenciesLambda : () -> AppealsNetworkApi {
    override fun invoke() = AppealsNetworkApi(
        ConstantsHolder.resolve(), ConstantsHolder.resolve(), ConstantsHolder.resolve(), ConstantsHolder.resolve(),
        ConstantsHolder.resolve<ProductId>().id, ConstantsHolder.resolveOrNull()
    )
}
