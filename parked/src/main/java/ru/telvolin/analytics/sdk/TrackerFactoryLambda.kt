/*
 * Each invocation builds a new AnalyticsTracker2 from the container's dispatchers and a
 * StorageManager over its context and tracker settings.
 */
package ru.telvolin.analytics.sdk

internal class TrackerFactoryLambda(private val container: AnalyticsComponent) : Function0<AnalyticsTracker2> {
    override operator fun invoke(): AnalyticsTracker2 {
        return AnalyticsTracker2(
            container.dispatchers,
            StorageManager(container.context, container.trackerSettings())
        )
    }
}
