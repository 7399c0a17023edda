/*
 * Checks whether the GPS provider is on and, when asked, runs the Play services location-settings
 * check. If the user can fix the settings, it shows the system dialog to turn location on. init
 * adds a lifecycle observer that, at the fragment's onCreate, registers the activity-result
 * launcher and stores the callback. enableGps depends on both. The dialog's answer comes back
 * through the launcher as Success or Canceled, while the check itself reports IsAlreadyEnabled or
 * Error.
 */
package ru.dortavo.smarthome.features.devices.manager.gps

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import kotlin.reflect.KProperty

class GpsManager : GpsManagerApi {

    /**
     * Set only in the observer's onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestEnableGps: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Null until onCreate, so onError and onAlreadyEnabled do nothing before then.
     */
    private var onEnableGpsResult: ((EnableGpsResult) -> Unit)? = null

    /**
     * Lets a Fragment property be declared with by, returning this same instance on every read.
     */
    override operator fun getValue(fragment: Fragment, property: KProperty<*>) = this

    /**
     * False when context is null or the service lookup gives null; only the GPS provider is
     * checked.
     */
    override fun isGpsEnabled(context: Context?) =
        context?.getSystemService(LocationManager::class.java)?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    override fun enableGps(activity: Activity) {
        // High accuracy, 10 000 ms interval, 5 000 ms fastest; this only shapes which settings the
        // check asks for.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L)
            .setMinUpdateIntervalMillis(5000)
            .build()

        val builder = LocationSettingsRequest.Builder()
            .setAlwaysShow(true)
            .addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())

        task.addOnCompleteListener {
            try {
                val result = it.getResult(ApiException::class.java)
                if (result.locationSettingsStates?.isGpsUsable == true) onAlreadyEnabled()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // Ask the user to enable location via the system dialog
                            val resolvable = exception as ResolvableApiException
                            // The user's answer arrives in the launcher callback registered in
                            // init, not here.
                            requestEnableGps.launch(IntentSenderRequest.Builder(resolvable.resolution).build())
                        } catch (e: IntentSender.SendIntentException) {
                            onError()
                        } catch (e: ClassCastException) {
                            onError()
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        onError()
                    }
                }
            } catch (throwable: Throwable) {
                // Failures of any other type thrown by getResult become Error; an exception thrown
                // inside the ApiException handler is not caught by this clause.
                onError()
            }
        }
    }

    /**
     * Registration waits for the fragment's onCreate; an observer added after that still receives
     * onCreate, because the lifecycle registry replays missed events.
     */
    internal fun init(fragment: Fragment, onEnableGpsResult: (EnableGpsResult) -> Unit) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                requestEnableGps = fragment.registerForActivityResult(
                    ActivityResultContracts.StartIntentSenderForResult()
                ) {
                    // Any result code other than RESULT_OK maps to Canceled.
                    if (it.resultCode == Activity.RESULT_OK) {
                        onEnableGpsResult(EnableGpsResult.Success)
                    } else {
                        onEnableGpsResult(EnableGpsResult.Canceled)
                    }
                }

                // Stored for onError and onAlreadyEnabled; the launcher callback above uses the
                // parameter directly.
                this@GpsManager.onEnableGpsResult = onEnableGpsResult
            }
        })
    }

    private fun onError() {
        onEnableGpsResult?.invoke(EnableGpsResult.Error)
    }

    private fun onAlreadyEnabled() {
        onEnableGpsResult?.invoke(EnableGpsResult.IsAlreadyEnabled)
    }
}
