/*
 * Builds a new AnalyticsService on every call from the component's context and its lazy preference
 * DAO and codec, cast to their expected types.
 */
package ru.telvolin.analytics.sdk

internal class ServiceFactoryLambda(
    private val provider: AnalyticsComponent,
): () -> Any {
    override fun invoke(): Any {
        return AnalyticsService(
            provider.context,
            provider.lazyPreferenceDao.value as PreferenceDao,
            provider.lazyCodec.value as EventCodec,
        )
    }
}
