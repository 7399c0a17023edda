package ru.telvolin.support_chat.publicapi

import android.Manifest
import android.content.Context
import android.os.Build

/** Groups of runtime permissions the chat asks for; each gives the permissions of this API level. */
enum class PermissionSet(private val permissions: (Int) -> Array<String>) {
    CAMERA({ arrayOf(Manifest.permission.CAMERA) }),
    NOTIFICATIONS(PostNotificationsPermissions),
    STORAGE_WRITE(StorageLegacyPermissions);

    @Suppress("UNUSED_PARAMETER")
    fun getPermissions(context: Context): Array<String> = permissions(Build.VERSION.SDK_INT)
}
