package ru.dortavo.smarthome.core.ui.permission

/**
 * Asks the user for runtime permissions. A null result means no system dialog could be shown (no
 * bound activity).
 */
interface PermissionRequester : PermissionChecker {

    suspend fun requestPermissionsResults(permissions: Array<String>): Map<String, PermissionResult>?

    suspend fun requestPermissionResult(permission: String): PermissionResult?

    /** True only when the permission ends up granted. */
    suspend fun requestPermission(permission: String): Boolean =
        requestPermissionResult(permission) == PermissionResult.GRANTED
}
