/*
 * Removes one registered geofence through the Play Services geofencing client and turns its
 * callback-based task into a suspending call.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase

import android.content.Context
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.UnregisterGeofence

class UnregisterGeofenceImpl @Inject constructor(
    private val context: Context,
) : UnregisterGeofence {

    /**
     * Suspends until the removal task reports back. Success resumes with Unit. Any failure resumes
     * with CouldNotUnregisterGeofence instead, so the underlying exception is not passed on to the
     * caller.
     */
    override suspend fun invoke(geofenceId: String) = suspendCancellableCoroutine<Unit> { continuation ->
        LocationServices.getGeofencingClient(context)
            .removeGeofences(listOf(geofenceId))
            .addOnSuccessListener {
                continuation.resume(Unit)
            }
            .addOnFailureListener {
                continuation.resumeWithException(UnregisterGeofence.CouldNotUnregisterGeofence)
            }
    }
}
