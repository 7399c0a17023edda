/*
 * Builds a GpsManager tied to this fragment's lifecycle, sending results to the given callback.
 */
package ru.dortavo.smarthome.features.devices.manager.gps

import androidx.fragment.app.Fragment

fun Fragment.gpsManagerApi(
    onEnableGpsResult: (EnableGpsResult) -> Unit
): GpsManagerApi = GpsManager().apply {
    init(fragment = this@gpsManagerApi, onEnableGpsResult = onEnableGpsResult)
}
