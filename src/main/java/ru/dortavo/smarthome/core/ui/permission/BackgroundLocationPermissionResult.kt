/*
 * Pairs the foreground and background location outcomes of one request.
 */
package ru.dortavo.smarthome.core.ui.permission

data class BackgroundLocationPermissionResult(
    val isForegroundGranted: PermissionResult,
    val isBackgroundGranted: PermissionResult,
)
