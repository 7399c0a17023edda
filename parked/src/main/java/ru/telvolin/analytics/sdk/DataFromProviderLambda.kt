/*
 * Returns whatever the component's core module provides, on every call.
 */
package ru.telvolin.analytics.sdk

internal class DataFromProviderLambda(private val provider: AnalyticsComponent): () -> Any {
    override fun invoke(): Any = provider.coreModule().provide()
}
