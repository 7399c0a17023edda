package ru.telvolin.support_chat

/** Builds the default support config (LazyDependencies keeps the one instance). */
object ViewProviderLambda : () -> ServiceConfigProvider {
    override fun invoke() = ServiceConfigProvider()
}
