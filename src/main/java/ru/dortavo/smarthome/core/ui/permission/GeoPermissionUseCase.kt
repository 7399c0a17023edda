/*
 * Resolves the location permission state and asks for foreground location through the tracker only
 * when fine location is not already granted. The foreground outcome is the result reported for
 * fine location. Background access is only checked, never requested, and only when foreground is
 * granted on API level Q or later. If the request returns null, the whole result is null.
 */
package ru.dortavo.smarthome.core.ui.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import javax.inject.Inject

import ru.dortavo.smarthome.core.utils.android.environment.BuildVersionSdk

class GeoPermissionUseCase @Inject constructor(
    val permissionTracker: PermissionTracker,
    @BuildVersionSdk val buildVersionSdk: Int,
) {

    suspend operator fun invoke(): BackgroundLocationPermissionResult? {
        val isGeoGrantedResult = if (isGeoPermissionEnabled(false))
            PermissionResult.GRANTED
        else permissionTracker.requestPermissionsResults(
            permissions = arrayOf(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
            ),
        )?.get(ACCESS_FINE_LOCATION)

        // Below Q, or when foreground access is not granted, the background result copies the
        // foreground one, so DECLINED gives DECLINED for both.
        val backgroundPermissionsGranted = if (isGeoGrantedResult == PermissionResult.GRANTED &&
            buildVersionSdk >= Build.VERSION_CODES.Q
        ) {
            if (permissionTracker.checkPermission(ACCESS_BACKGROUND_LOCATION))
                PermissionResult.GRANTED else PermissionResult.DECLINED
        } else isGeoGrantedResult

        return if (isGeoGrantedResult != null && backgroundPermissionsGranted != null) {
            BackgroundLocationPermissionResult(
                isForegroundGranted = isGeoGrantedResult,
                isBackgroundGranted = backgroundPermissionsGranted,
            )
        } else {
            null
        }
    }

    fun isGeoPermissionEnabled(
        needBackgroundLocation: Boolean,
    ): Boolean {
        val isGeoGranted = permissionTracker.checkPermission(ACCESS_FINE_LOCATION)
        // Before Q there is no separate background permission, so fine location alone decides the
        // result.
        if (needBackgroundLocation &&
            buildVersionSdk < Build.VERSION_CODES.Q
        ) return isGeoGranted
        return if (needBackgroundLocation && isGeoGranted) {
            permissionTracker.checkPermission(ACCESS_BACKGROUND_LOCATION)
        } else isGeoGranted
    }
}
