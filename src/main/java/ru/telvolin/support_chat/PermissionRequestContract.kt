/*
 * Activity Result contract that requests a permission set's runtime permissions and passes the
 * granted map to the permission manager for resolution. The launched path and the synchronous path
 * resolve results the same way, so callers get one result type either way.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import ru.telvolin.support_chat.publicapi.PermissionSet

/**
 * Quick access contract for the Activity Result API.
 *
 * @param set set of permissions that will be requested when contract is launched
 *
 * @property permissionHandler permission handler to perform additional operations on permission results
 */
class PermissionRequestContract(
    private val permissionHandler: PermissionManager,
    private val set: PermissionSet
): ActivityResultContract<Unit, Any?>(), ConfigProvider {

    private val requestContract = ActivityResultContracts.RequestMultiplePermissions()

    override fun getConfig(): PermissionRequestContract {
        return this
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        val permissions = set.getPermissions(context)

        // When the system would show a rationale, the set is not permanently denied, so its stored
        // flag is cleared before the request.
        if (permissionHandler.shouldShowRationale(permissions)) {
            permissionHandler.appSettings.setPermanentlyDenied(set.name, false)
        }

        return requestContract.createIntent(context, permissions)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return requestContract.parseResult(resultCode, intent).let { permissionResult ->
            permissionHandler.resolvePermission(set, permissionResult)
        }
    }

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Any?>? {
        val permissions = set.getPermissions(context)
        val result = requestContract.getSynchronousResult(context, permissions)

        // A null result means the system dialog must be shown; otherwise the already-known grants
        // are resolved without launching.
        return result?.let {
            // RequestMultiplePermissions yields a map from permission name to granted flag.
            @Suppress("UNCHECKED_CAST")
            val permResultMap = result.value as Map<String, Boolean>
            SynchronousResult(permissionHandler.resolvePermission(set, permResultMap))
        }
    }

    /** The set this contract requests. */
    internal val permissionSet: PermissionSet get() = this.set
}
