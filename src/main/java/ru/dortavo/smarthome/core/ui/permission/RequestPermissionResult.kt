package ru.dortavo.smarthome.core.ui.permission

/**
 * Class represents the result of requesting for the permission.
 * @param permission String id of requested permission.
 * @param isGranted true if permission was granted by user.
 */
class RequestPermissionResult(
    val permission: String,
    val isGranted: Boolean
)
