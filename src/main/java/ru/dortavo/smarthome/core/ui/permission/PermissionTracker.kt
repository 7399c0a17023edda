package ru.dortavo.smarthome.core.ui.permission

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Tracks permissions in background.
 */
interface PermissionTracker : PermissionRequester {

    /**
     * Track permission state as [Flow].
     *
     * @param permission target permission to use.
     * @param requestOnStart is need to request permission automatically on start.
     */
    fun trackPermission(
        permission: String,
        requestOnStart: Boolean = false,
    ): Flow<Boolean> = trackPermissionResult(
        permission = permission,
        requestOnStart = requestOnStart,
    )
        .map { it == PermissionResult.GRANTED }
        .distinctUntilChanged()


    /**
     * Track permission state as [Flow].
     *
     * @param permission target permission to use.
     * @param requestOnStart is need to request permission automatically on start.
     */
    fun trackPermissionResult(
        permission: String,
        requestOnStart: Boolean = false,
    ): Flow<PermissionResult>
}
