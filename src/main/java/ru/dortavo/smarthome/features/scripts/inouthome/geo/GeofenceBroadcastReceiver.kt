/*
 * Receives geofence transition broadcasts from Play services location and turns each event into a
 * set of Geofence models. It then passes each model to the shared geofence state holder as a
 * HandleGeofenceTriggered action. The state holder is read from ScriptsComponentHolder on every
 * broadcast, so the geofence component has to exist before any event arrives.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence

import timber.log.Timber

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // toGeofence runs here for the log and again for the loop, so the intent is parsed twice.
        Timber.d("DEBUG_GEO, onReceive: ${intent.toGeofence()}")
        val geofenceStateHolder = ScriptsComponentHolder.geofenceComponent.geofenceStateHolder
        for (geofence in intent.toGeofence()) {
            geofenceStateHolder.handleAction(GeofenceStateHolder.Action.HandleGeofenceTriggered(geofence))
        }
    }

    private fun Intent.toGeofence(): Set<Geofence> {
        val event = GeofencingEvent.fromIntent(this)
        val triggeringGeofences = event?.triggeringGeofences
        // A null event or a null triggering list yields an empty set, so onReceive then dispatches
        // nothing.
        return if (event != null && triggeringGeofences != null) {
            triggeringGeofences
                .map {
                    Geofence(
                        it.requestId,
                        it.latitude,
                        it.longitude,
                        it.radius,
                        when (event.geofenceTransition) {
                            // Only EXIT maps to the exit trigger. Any other transition code, such
                            // as dwell, is treated as an enter.
                            com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT -> Geofence.Trigger.EXIT
                            else -> Geofence.Trigger.ENTER
                        }
                    )
                }
                .toSet()
        } else {
            emptySet<Geofence>().also {
                // When an error code is present, it is turned into its readable name. Otherwise
                // the log shows null.
                val errorMessage = event?.errorCode?.let { GeofenceStatusCodes.getStatusCodeString(it) }
                Timber.e("GeofenceBroadcastReceiver, event error: $errorMessage")
            }
        }
    }
}
