package ru.telvolin.analytics.sdk

internal class DependencyResolverLambda(private val container: AppComponent2) : Function0<Map<String, Any>?> {
    /**
     * Null until the first setState, and again after reset.
     */
    override operator fun invoke(): Map<String, Any>? {
        return container.configStore.params
    }
}
