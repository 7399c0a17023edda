package ru.telvolin.support_chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kotlin.jvm.internal.PropertyReference0Impl
import ru.telvolin.support_chat.publicapi.PermissionSet

/**
 * ActivityResultContract для запроса разрешений из Activity и Fragment.
 */
class PermissionRequestContract2(
    permissionHelper: PropertyReference0Impl,
    set: PermissionSet,
) : ActivityResultContract<Unit, Any?>(), ConfigProvider<PermissionRequestContract> {

    /**
     * Built on first use and shared by every callback, so createIntent and parseResult see the
     * same helper.
     */
    private val helperLazy = lazy {
        ChatScreenProvider(permissionHelper, set).invoke()
    }

    override fun getConfig() = helperLazy.value

    override fun createIntent(context: Context, input: Unit): Intent {
        return with(helperLazy.value) {
            val permissions = permissionSet.getPermissions(context)
            // The flag is saved as false only when some permission still needs requesting, before
            // the request starts.
            if (permissionHandler.needsRequest(permissions)) {
                permissionHandler.preferences.save(permissionSet.name, false)
            }
            // The intent is built for the whole permission set, not only the missing permissions.
            requestContract.createIntent(context, permissions)
        }
    }

    override fun getSynchronousResult(context: Context, input: Unit) = helperLazy.value
        .resolveSynchronously(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return with(helperLazy.value) {
            // The raw result is mapped back through the same permission set used to build the
            // intent.
            permissionHandler.resolveResult(
                permissionSet = permissionSet,
                result = requestContract.parseResult(resultCode, intent),
            )
        }
    }
}
