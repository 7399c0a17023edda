/*
 * Checks permissions and location settings, builds a Play services geofencing request for one
 * domain geofence, and suspends until Play services reports success or failure. Each failed
 * precondition throws its own CouldNotRegisterGeofence case before any request is made, in this
 * order: fine location, then background location on Android 10 and later, then location being off.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceBroadcastReceiver
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RegisterGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RegisterGeofence.CouldNotRegisterGeofence
import com.google.android.gms.location.Geofence as PlayGeofence

/** Registers one geofence with Play services; its transitions reach GeofenceBroadcastReceiver. */
class RegisterGeofenceImpl @Inject constructor(
    private val context: Context,
) : RegisterGeofence {

    override suspend fun invoke(geofence: Geofence) {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)) throw CouldNotRegisterGeofence.MissingFinePermission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            throw CouldNotRegisterGeofence.MissingBackgroundPermission
        }
        // A missing LocationManager is treated the same as location being switched off.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
            throw CouldNotRegisterGeofence.LocationDisabled
        }
        // Initial trigger 0 asks for no event at registration time, even if the device is already
        // inside or outside the region; only later transitions are reported.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(0)
            .addGeofence(
                PlayGeofence.Builder()
                    .setRequestId(geofence.locationId)
                    .setCircularRegion(geofence.lat, geofence.lng, geofence.radius)
                    .setExpirationDuration(PlayGeofence.NEVER_EXPIRE)
                    .setTransitionTypes(
                        when (geofence.trigger) {
                            // Only one transition type is requested, chosen by the domain trigger.
                            // The location id is used as the request id, so registering the same
                            // location again replaces its earlier geofence.
                            Geofence.Trigger.ENTER -> PlayGeofence.GEOFENCE_TRANSITION_ENTER
                            Geofence.Trigger.EXIT -> PlayGeofence.GEOFENCE_TRANSITION_EXIT
                        }
                    )
                    .build()
            )
            .build()
        // A Play services failure is rethrown to the caller as the task's own exception, not as a
        // CouldNotRegisterGeofence case.
        suspendCancellableCoroutine<Unit> { continuation ->
            @Suppress("MissingPermission")
            LocationServices.getGeofencingClient(context)
                .addGeofences(request, pendingIntent())
                .addOnSuccessListener { continuation.resume(Unit) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT gives every registration the same intent.
     * FLAG_MUTABLE on Android 12 and later lets the system fill in the geofencing event extras.
     */
    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, GeofenceBroadcastReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0),
    )
}
