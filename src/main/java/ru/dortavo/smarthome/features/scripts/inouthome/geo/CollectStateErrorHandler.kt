/*
 * Logs a throwable raised while collecting geofence state, and emits nothing to the collector.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun collectStateErrorHandler(
    collector: FlowCollector<GeofenceStateHolder.State>,
    e: Throwable
) {
    Timber.e(e)
}
