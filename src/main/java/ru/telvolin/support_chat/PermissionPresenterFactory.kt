package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

/**
 * Creates a [PermissionLauncher] from the current permission manager and the
 * fragment of [PermissionRequestLauncher].
 */
class PermissionPresenterFactory(
    private val viewModelProperty: () -> PermissionManager,
    private val host: PermissionRequestLauncher,
    private val launcher: ActivityResultLauncher<Unit>,
    private val callback: ActivityResultCallback<PermissionResult>
) : () -> PermissionLauncher {
    override fun invoke(): PermissionLauncher {
        // The property is read on every call, so each launcher gets the manager's current value
        // rather than one captured at construction.
        return PermissionLauncher(viewModelProperty(), host.fragment, launcher, callback)
    }
}
