/*
 * Supplies a new ConfigStore, built with no arguments, on every call.
 */
package ru.telvolin.analytics.sdk

internal class ConfigBundleLambda(private val provider: AnalyticsComponent): () -> Any {
    override fun invoke(): Any {
        return ConfigStore()
    }
}
