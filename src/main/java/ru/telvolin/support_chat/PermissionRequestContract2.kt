package ru.telvolin.support_chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.telvolin.support_chat.publicapi.PermissionSet

/**
 * ActivityResultContract для запроса разрешений из Activity и Fragment.
 */
class PermissionRequestContract2(
    permissionHelper: () -> PermissionManager,
    set: PermissionSet,
) : ActivityResultContract<Unit, Any?>(), ConfigProvider {

    /**
     * Built on first use and shared by every callback, so createIntent and parseResult see the
     * same helper.
     */
    private val helperLazy = lazy {
        PermissionRequestContract(permissionHelper(), set)
    }

    override fun getConfig() = helperLazy.value

    // The flag is saved as false only when some permission still needs requesting, before the
    // request starts; the intent is built for the whole permission set.
    override fun createIntent(context: Context, input: Unit): Intent = helperLazy.value.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Unit) = helperLazy.value
        .getSynchronousResult(context, input)

    // The raw result is mapped back through the same permission set used to build the intent.
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = helperLazy.value.parseResult(resultCode, intent)
}
