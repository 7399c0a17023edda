package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.reflect.KProperty0

/**
 * Creates a [PermissionLauncher] from the current permission manager and the
 * fragment of [PermissionRequestLauncher].
 */
class PermissionPresenterFactory(
    private val viewModelProperty: KProperty0<PermissionManager2>,
    private val host: PermissionRequestLauncher,
    private val launcher: ActivityResultLauncher<Any?>,
    private val callback: ActivityResultCallback<Boolean>
) : () -> PermissionLauncher {
    override fun invoke(): PermissionLauncher {
        // The property is read on every call, so each launcher gets the manager's current value
        // rather than one captured at construction.
        return PermissionLauncher(viewModelProperty.get(), host.fragment, launcher, callback)
    }
}
