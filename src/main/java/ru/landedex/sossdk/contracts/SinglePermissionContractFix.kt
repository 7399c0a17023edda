/*
 * Requests one runtime permission and sorts the outcome into granted, rationale due, no longer
 * asked, or nothing. getSynchronousResult runs before launch: it samples
 * shouldShowRequestPermissionRationale, folds the sample into the stored flag and may answer
 * without launching. parseResult runs after the system dialog, samples again and compares both
 * samples with the flag. Both calls share preShouldShowRational, so one instance must see
 * getSynchronousResult before parseResult for the same request.
 */
package ru.landedex.sossdk.contracts

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class SinglePermissionContractFix(val activity: () -> ComponentActivity?) :
    ActivityResultContract<PermissionIn, PermissionOut>() {

    /**
     * Rationale sample taken before the dialog; written in getSynchronousResult, read in
     * parseResult.
     */
    private var preShouldShowRational = false
    private val store = PermissionsStore(activity)

    override fun createIntent(context: Context, input: PermissionIn): Intent =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input.name))

    override fun getSynchronousResult(
        context: Context,
        input: PermissionIn
    ): SynchronousResult<PermissionOut>? {
        val activity = if(isPostM()) activity() else null
        preShouldShowRational =
            activity?.shouldShowRequestPermissionRationale(input.name) ?: false

        // The stored flag only goes from false to true: once a rationale was due for this
        // permission, it stays recorded.
        store.wasShouldShowRational.set(
            input.name,
            preShouldShowRational || store.wasShouldShowRational.get(input.name)
        )

        // Falling through to the base implementation returns null, which makes the launcher start
        // the request intent.
        return when {
            ContextCompat.checkSelfPermission(context, input.name) ==
                    PackageManager.PERMISSION_GRANTED ->
                SynchronousResult(PermissionOut(input.name, PermissionState.GRANTED))

            // A due rationale answers SHOW_MESSAGE without launching, unless the caller set
            // ignoreMessage.
            !input.ignoreMessage && preShouldShowRational ->
                SynchronousResult(PermissionOut(input.name, onShouldShowRational(input.name)))

            else -> super.getSynchronousResult(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionOut {
        // Only the first permission and first grant result are read; a missing or non-OK result
        // gives NOTHING with the name or an empty string.
        val permission = intent
            ?.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
            ?.getOrNull(0)

        return if (intent != null && resultCode == AppCompatActivity.RESULT_OK && !permission.isNullOrEmpty()) {
            val enabled = intent
                .getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                .let { it != null && it.isNotEmpty() && it[0] == PackageManager.PERMISSION_GRANTED }

            val activity = if(isPostM()) activity() else null
            val postShouldShowRational =
                activity?.shouldShowRequestPermissionRationale(permission) ?: false

            store.wasShouldShowRational.set(
                permission,
                postShouldShowRational || store.wasShouldShowRational.get(permission)
            )
            // Example: flag true from an earlier request, no rationale before, denied, none after,
            // so SHOW_DENIED_MESSAGE; a rationale due afterwards gives NOTHING instead.
            when {
                store.wasShouldShowRational.get(permission) &&
                        !preShouldShowRational && !enabled && !postShouldShowRational -> {
                    PermissionOut(permission, onDeniedForever(permission))
                }

                enabled -> PermissionOut(permission, PermissionState.GRANTED)
                else -> PermissionOut(permission, PermissionState.NOTHING)
            }

        } else {
            PermissionOut(permission ?: "", PermissionState.NOTHING)
        }
    }

    private fun onShouldShowRational(permission: String): PermissionState =
        PermissionState.SHOW_MESSAGE

    private fun onDeniedForever(permission: String): PermissionState =
        PermissionState.SHOW_DENIED_MESSAGE

    private fun isPostM() = true

}
