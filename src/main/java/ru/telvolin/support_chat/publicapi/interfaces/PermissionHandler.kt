package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.PermissionSet

/**
 * Host hook for runtime permissions: when it takes a request, the host asks the user and reports
 * back through SupportSdk.onPermissionsResult.
 */
interface PermissionHandler {
    fun isRequestPermissionsAvailable(permissionSet: PermissionSet): Boolean

    fun requestPermissions(permissionSet: PermissionSet)
}
