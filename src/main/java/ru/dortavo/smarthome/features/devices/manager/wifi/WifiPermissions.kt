/*
 * Holds stateless checks of the device conditions that Wi-Fi reads depend on: fine location
 * permission, Wi-Fi switched on and the GPS provider enabled. Each check returns false for a null
 * context, because the null-safe chain is compared against a non-null value.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager

object WifiPermissions {

    fun isGeoPermissionGranted(context: Context?): Boolean {
        return context?.checkSelfPermission(ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
    }

    fun isWifiEnabled(context: Context?): Boolean {
        val wifiManager = context?.getSystemService(android.net.wifi.WifiManager::class.java)
        return wifiManager?.isWifiEnabled == true
    }

    fun isGpsEnabled(context: Context?): Boolean {
        val locationManager = context?.getSystemService(LocationManager::class.java)
        val isGpsProviderEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return isGpsProviderEnabled == true
    }
}
