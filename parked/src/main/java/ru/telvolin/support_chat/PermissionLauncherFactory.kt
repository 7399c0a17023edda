package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.PropertyReference0Impl
import ru.telvolin.support_chat.publicapi.PermissionSet

/**
 * Create a launcher instance for requesting a permission.
 *
 * @param fragment The fragment where the launcher is registered.
 * @param permissionHelper The helper for checking permissions.
 * @param set The set of permissions to request.
 * @param callback The callback to handle the result of the permission request.
 * @return The launcher instance.
 */
internal fun createPermissionLauncher(
    fragment: Fragment,
    permissionHelper: PropertyReference0Impl,
    set: PermissionSet,
    callback: ActivityResultCallback<Any?>
): PermissionRequestLauncher {
    // registerForActivityResult must be called before the fragment is created, so this runs during
    // fragment setup.
    val launcher = fragment.registerForActivityResult(
        PermissionRequestContract2(permissionHelper, set),
        callback
    )
    // The same helper and callback go to both the contract and the wrapper, so checks and results
    // share one source.
    return PermissionRequestLauncher(fragment, permissionHelper, launcher, callback)
}
