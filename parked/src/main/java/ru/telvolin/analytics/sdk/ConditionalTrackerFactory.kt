/*
 * Builds a tracker from the owner's context, config, storage and network monitor when enabled,
 * otherwise a NoOpTracker, creating a new instance on each invocation.
 */
package ru.telvolin.analytics.sdk

internal class ConditionalTrackerFactory(private val owner: AnalyticsComponent, private val enabled: Boolean) : () -> Any {
    override fun invoke(): Any {
        return if (enabled)
            TrackerImpl(
                owner.getTrackerContext(),
                owner.getTrackerConfig(),
                owner.trackerStorage.value, owner.networkMonitor.value
            )
        else NoOpTracker()
    }
}
