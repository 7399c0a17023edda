/*
 * Keeps the latest coordinates reported by the app, and EventTracker reads them for each event.
 */
package ru.telvolin.analytics.sdk

import android.location.Location

/** The last location the app gave; sent with each event. */
data class LocationState(val latitude: Double? = null, val longitude: Double? = null)

class LocationStore : LocationTracker {
    /**
     * Volatile, so a reader on another thread sees the latest replaced state.
     */
    @Volatile private var state = LocationState()

    override fun getLocationState(): LocationState = state

    override suspend fun onCoordinatesChanged(d: Double?, d2: Double?) {
        state = LocationState(d, d2)
    }

    override suspend fun onLocationChanged(location: Location?) {
        state = LocationState(location?.latitude, location?.longitude)
    }
}
