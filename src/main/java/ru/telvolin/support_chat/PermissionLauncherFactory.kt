package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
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
    permissionHelper: () -> PermissionManager,
    set: PermissionSet,
    callback: ActivityResultCallback<PermissionResult>
): PermissionRequestLauncher {
    // registerForActivityResult must be called before the fragment is created, so this runs during
    // fragment setup.
    val launcher = fragment.registerForActivityResult(
        PermissionRequestContract2(permissionHelper, set),
    ) { callback.onActivityResult(it as PermissionResult) }
    // The same helper and callback go to both the contract and the wrapper, so checks and results
    // share one source.
    return PermissionRequestLauncher(fragment, permissionHelper, launcher, callback)
}

/**
 * Registers a permission request on this chat screen. A permanent denial (or a required rationale)
 * also goes to [rationaleHandler]; every result goes to [callback].
 */
internal fun ChatFragment.registerPermissionRequest(
    rationaleHandler: () -> Unit,
    set: PermissionSet,
    callback: (PermissionResult) -> Unit,
): PermissionRequestLauncher = createPermissionLauncher(this, PermissionHelperGetter(this), set) { result ->
    if (result == PermissionResult.PERMANENTLY_DENIED || result == PermissionResult.RATIONALE_REQUIRED) {
        rationaleHandler()
    }
    callback(result)
}
