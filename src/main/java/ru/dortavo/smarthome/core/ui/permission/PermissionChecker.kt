/*
 * Defines two primitives, a granted check and a rationale check, and builds Bluetooth, location,
 * camera and storage queries on top of them, branching on the device API level.
 */
package ru.dortavo.smarthome.core.ui.permission

import android.Manifest
import android.os.Build

interface PermissionChecker {

    /**
     * Shouldn't be used for check result.
     * Used for decide for showing rationale.
     *
     * @param permission - target permission
     */
    fun shouldShowRationale(permission: String): Boolean


    /**
     * Checks that permission granted.
     */
    fun checkPermission(permission: String): Boolean

    /**
     * Returns the rationale flag for BLUETOOTH_SCAN on API level S and later, and is always false
     * before S.
     */
    fun isBluetoothForbidden(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            shouldShowRationale(permission = Manifest.permission.BLUETOOTH_SCAN)
        } else false
    }

    /**
     * Before S no runtime Bluetooth scan or connect permissions are checked, so the result is
     * true.
     */
    fun isBluetoothGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermission(Manifest.permission.BLUETOOTH_SCAN) &&
                    checkPermission(Manifest.permission.BLUETOOTH_CONNECT)
        } else true
    }

    /**
     * From S onward all three permissions must be granted; before S only fine location is checked.
     */
    fun isBluetoothWithGeoGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermission(Manifest.permission.BLUETOOTH_SCAN) &&
                    checkPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
                    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        } else checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun isCamera(): Boolean {
        return checkPermission(Manifest.permission.CAMERA)
    }

    /**
     * Each storage helper checks one permission, with no API level branching.
     */
    fun isReadExternalStorage(): Boolean {
        return checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun isWriteExternalStorage(): Boolean {
        return checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
