/*
 * Wraps the platform's multiple-permission request in an activity result contract that also
 * decides when to show a rationale or a denied-permission dialog. The launcher calls
 * getSynchronousResult first. If every permission is granted, it answers at once. Otherwise it
 * records each permission's rationale flag, then either lets the request launch or returns early,
 * possibly after showing a dialog. createIntent builds the system request from the permission
 * names, and parseResult maps the grant results back to states. parseResult compares the rationale
 * flags from before and after the request, plus the store's flag, to spot denials the system will
 * no longer prompt for, so it relies on getSynchronousResult having run for the same request.
 */
package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.utils.asActivity

/**
 * message and deniedMsg turn the affected permission names into dialog text, where null means no
 * dialog; activity is resolved again on every use, and tag is copied into each dialog's arguments.
 */
internal class MultiplePermissionContract(
    val message: ((List<String>) -> CharSequence?)? = null,
    val deniedMsg: ((List<String>) -> CharSequence?)? = null,
    val activity: () -> AppCompatActivity?,
    val tag: String? = null
) : ActivityResultContract<List<PermissionIn>, Array<PermissionOut>>() {

    /**
     * Filled by getSynchronousResult just before a launch and read by parseResult to learn each
     * permission's rationale flag from before the request.
     */
    private val preShouldShowRationalArray = arrayListOf<PreShouldShowResult>()

    /**
     * Always true, so every rationale check below runs.
     */
    private val isPostM
        get() = true

    private val store = PermissionsStore(activity)

    constructor(
        activity: AppCompatActivity,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) : this({ message }, { deniedMsg }, { activity }, tag)

    /**
     * The activity is looked up only when needed, so it is null while the fragment is not
     * attached.
     */
    constructor(
        fragment: Fragment,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) : this({ message }, { deniedMsg }, { fragment.activity as? AppCompatActivity }, tag)

    companion object {
        const val KEY_PERMISSIONS = "com.briletec.ui.utils.KEY_PERMISSIONS"
    }

    override fun createIntent(context: Context, input: List<PermissionIn>): Intent {
        // Only the names of the inputs reach the intent; ignoreMessage is used only by
        // getSynchronousResult.
        return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input.map { it.name }.toTypedArray())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<PermissionOut> {
        val permissions =
            intent?.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
        val grantResults =
            intent?.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
        val permissionResults: MutableList<PermissionOut> = mutableListOf()
        val showMsgList: MutableList<String> = mutableListOf()
        // Returns an empty array if the result is not OK or either extra is missing or empty.
        return if (resultCode == Activity.RESULT_OK && intent != null && permissions != null
            && permissions.isNotEmpty() && grantResults != null && grantResults.isNotEmpty()
        ) {
            for (index in 0..grantResults.size) {
                // The loop ends at the first index with no permission name.
                val permission = permissions.getOrNull(index) ?: break
                val grantResult = grantResults[index]
                val isGranted = grantResult == PackageManager.PERMISSION_GRANTED
                val shouldShowRationale = isPostM && activity()?.shouldShowRequestPermissionRationale(permission) == true
                // OR-ed with the previous value, so this line never resets a recorded true back to
                // false.
                store.wasShouldShowRational[permission] = shouldShowRationale || store.wasShouldShowRational[permission]


                val preShouldShowRational = preShouldShowRationalArray.find { it.name == permission }?.preShouldShowIsActive
                val state = when {
                    isGranted -> PermissionState.GRANTED
                    // For example, a flag that was false before the request, is false now, and was
                    // stored as true earlier gives SHOW_DENIED_MESSAGE; a permission missing from
                    // the pre-request list gives null, which fails the false test and yields
                    // NOTHING.
                    store.wasShouldShowRational[permission] && preShouldShowRational == false && !shouldShowRationale -> PermissionState.SHOW_DENIED_MESSAGE
                    else -> PermissionState.NOTHING
                }
                if (state == PermissionState.SHOW_DENIED_MESSAGE) {
                    showMsgList += permission
                } else {
                    permissionResults += PermissionOut(permission, state)
                }
            }
            var message: CharSequence? = null
            // deniedMsg is called even when no permission needs the denied message.
            message = deniedMsg?.invoke(showMsgList)
            // With text, the denied permissions are reported as NOTHING and the dialog is shown;
            // without text, they are reported as SHOW_DENIED_MESSAGE for the caller.
            if (showMsgList.isNotEmpty() && message != null) {
                permissionResults += showMsgList.map { PermissionOut(it, PermissionState.NOTHING) }
                activity()?.let {
                    showDialog(
                        it,
                        AlertFragment::class,
                        AlertFragment.args(
                            requestKey = MultiplePermissionContract::class.qualifiedName,
                            message = message,
                            titleId = R.string.settings,
                        ).apply {
                            putString("com.briletec.ui.utils.KEY_PERMISSION_TAG", tag)
                        },
                        "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
                    )
                }
            } else if (showMsgList.isNotEmpty()) {
                permissionResults += showMsgList.map { PermissionOut(it, PermissionState.SHOW_DENIED_MESSAGE) }
            }
            permissionResults.toTypedArray()
        } else emptyArray()
    }

    override fun getSynchronousResult(
        context: Context,
        input: List<PermissionIn>
    ): SynchronousResult<Array<PermissionOut>>? {
        // An empty input returns a single NOTHING entry instead of launching.
        if (input.isEmpty()) {
            return SynchronousResult(arrayOf(PermissionOut("", PermissionState.NOTHING)))
        }
        var allPermissionsGranted = true
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission.name)
                != PackageManager.PERMISSION_GRANTED
            ) {
                allPermissionsGranted = false
                break
            }
        }
        if (allPermissionsGranted) {
            return SynchronousResult(input.map { PermissionOut(it.name, PermissionState.GRANTED) }.toTypedArray())
        } else {
            // Cleared so parseResult sees only the flags from this request.
            preShouldShowRationalArray.clear()
            val output: MutableList<PermissionOut> = mutableListOf()
            val showMsgList: MutableList<String> = mutableListOf()
            input.forEach {
                val isNeedShouldShowRational =
                    isPostM && context.asActivity()?.shouldShowRequestPermissionRationale(it.name) == true
                preShouldShowRationalArray += PreShouldShowResult(isNeedShouldShowRational, it.name)
                // Permissions marked ignoreMessage skip the rationale list even when a rationale
                // applies.
                if (isNeedShouldShowRational && !it.ignoreMessage) {
                    showMsgList += it.name
                } else {
                    output += PermissionOut(it.name, PermissionState.NOTHING)
                }
            }
            if (showMsgList.isEmpty()) {
                // Returning the base result, which is null, lets the launcher go on to
                // createIntent and the system request.
                return super.getSynchronousResult(context, input)
            }
            var message = message?.invoke(showMsgList)
            if (message != null) {
                // Once the dialog is shown, nothing is launched and every permission comes back as
                // NOTHING.
                output += showMsgList.map { PermissionOut(it, PermissionState.NOTHING) }
                activity()?.let {
                    showDialog(
                        it,
                        AlertFragment::class,
                        AlertFragment.args(
                            requestKey = MultiplePermissionContract::class.qualifiedName,
                            message = message,
                        ).apply {
                            // Carries every requested name, not only those that need a rationale.
                            putStringArrayList(KEY_PERMISSIONS, ArrayList(input.map { it.name }))
                            putString("com.briletec.ui.utils.KEY_PERMISSION_TAG", tag)
                        },
                        "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"
                    )
                }
            } else {
                // With no text, the caller receives SHOW_MESSAGE for these permissions and no
                // request is launched.
                output += showMsgList.map { PermissionOut(it, PermissionState.SHOW_MESSAGE) }
            }
            return SynchronousResult(output.toTypedArray())
        }
    }
}
