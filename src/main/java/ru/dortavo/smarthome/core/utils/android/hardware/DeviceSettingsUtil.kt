package ru.dortavo.smarthome.core.utils.android.hardware

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object DeviceSettingsUtil {
    /** Whether location services are switched on in the system settings. */
    fun isLocationServicesEnable(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
