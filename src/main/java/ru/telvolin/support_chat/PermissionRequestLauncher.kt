/*
 * Exposes a permission request as an ActivityResultLauncher, so callers launch it like any result
 * launcher. Every call is forwarded to a PermissionLauncher that PermissionPresenterFactory builds
 * from the helper supplier, this wrapper, the inner launcher and the callback.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [ActivityResultLauncher] that delegates to a lazily created [PermissionLauncher]. The delegate
 * is created at the latest when the fragment reaches [Lifecycle.Event.ON_CREATE].
 */
@Suppress("TooManyFunctions")
class PermissionRequestLauncher internal constructor(
    internal val fragment: Fragment,
    permissionHelper: () -> PermissionManager,
    launcher: ActivityResultLauncher<Unit>,
    callback: ActivityResultCallback<PermissionResult>
) : ActivityResultLauncher<Unit>() {

    /**
     * lazy with the factory as its initializer runs the factory once, on first access, in the
     * default synchronized mode.
     */
    private val permissionHelperLazy: Lazy<PermissionLauncher> =
        lazy(PermissionPresenterFactory(permissionHelper, this, launcher, callback))

    init {
        // The observer is never removed, so later lifecycle events reach it too, but only
        // ON_CREATE acts.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    permissionHelperLazy.value
                }
            }
        })
    }

    /**
     * Reading contract, launching or unregistering creates the delegate if ON_CREATE has not
     * happened yet.
     */
    override val contract: ActivityResultContract<Unit, *>
        get() = permissionHelperLazy.value.contract

    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
        permissionHelperLazy.value.launch(input, options)
    }

    override fun unregister() = permissionHelperLazy.value.unregister()
}
