/*
 * Adapts the platform multiple-permission contract so callers request one permission and get back
 * a single RequestPermissionResult; createIntent stores the requested name so parseResult can
 * still report it.
 */
package ru.dortavo.smarthome.core.ui.permission

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

internal class RequestPermissionContract : ActivityResultContract<String, RequestPermissionResult>() {

    private var requestedPermission: String = ""

    override fun createIntent(context: Context, input: String): Intent {
        requestedPermission = input
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): RequestPermissionResult {
        val parseResultMap = ActivityResultContracts.RequestMultiplePermissions().parseResult(resultCode, intent)
        val firstEntry = parseResultMap.entries.firstOrNull()
            ?: return RequestPermissionResult(requestedPermission, false)
        return RequestPermissionResult(firstEntry.key, firstEntry.value)
    }
}
