/*
 * Supplies the config store's public parameter map, which is null until set and after reset.
 */
package ru.telvolin.analytics.sdk

internal class DependencyResolverLambda(private val container: AnalyticsComponent) : Function0<Map<String, Any>?> {
    override operator fun invoke(): Map<String, Any>? {
        return container.configStore.params
    }
}
