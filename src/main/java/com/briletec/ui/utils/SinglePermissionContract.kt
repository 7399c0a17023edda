/*
 * Requests one runtime permission through an ActivityResultContract that can answer without
 * launching anything: a permission that is already granted returns GRANTED, and when a rationale
 * is due it shows an AlertFragment message or reports SHOW_MESSAGE. Otherwise the platform request
 * runs. parseResult then compares the rationale flag captured beforehand, the flag afterwards and
 * a per-permission flag in the store to spot a denial that can no longer be asked, and answers
 * with a settings dialog or SHOW_DENIED_MESSAGE. The addDefaultCallbacks extensions register an
 * alert listener under the contract's class name that reacts to those dialogs.
 * getSynchronousResult must run before parseResult for the same request, because it sets
 * preShouldShowRational.
 */
package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener

/**
 * message and deniedMsg map a permission name to dialog text; a null result makes the contract
 * return a state instead of showing a dialog.
 */
class SinglePermissionContract(
    val message: ((String) -> CharSequence?)? = null,
    val deniedMsg: ((String) -> CharSequence?)? = null,
    val activity: () -> AppCompatActivity?,
    val tag: String? = null,
) : ActivityResultContract<PermissionIn, PermissionOut>() {
    /**
     * Rationale flag taken just before the request; it is overwritten on each launch, so one
     * instance serves one request at a time.
     */
    private var preShouldShowRational = false
    private val store = PermissionsStore(activity)

    constructor(
        activity: AppCompatActivity,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null,
    ) : this(
        { message },
        { deniedMsg },
        { activity },
        tag
    )

    /**
     * The activity is looked up on every call, so it is null while the fragment is detached or if
     * its host is not an AppCompatActivity.
     */
    constructor(
        fragment: Fragment,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null,
    ) : this(
        { message },
        { deniedMsg },
        { fragment.activity as? AppCompatActivity },
        tag
    )

    /**
     * Sends a one-element permission array, which is why parseResult reads index 0 of both arrays.
     */
    override fun createIntent(context: Context, input: PermissionIn): Intent {
        return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input.name))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionOut {
        val permission = intent?.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)?.getOrNull(0)
        // Cancellation or missing data yields NOTHING, with an empty name when none came back.
        if (intent == null || resultCode != Activity.RESULT_OK || permission.isNullOrEmpty()) {
            return PermissionOut(permission ?: "", PermissionState.NOTHING)
        }
        // A missing or empty results array counts as not granted.
        val granted = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
            ?.let { it.isNotEmpty() && it[0] == PackageManager.PERMISSION_GRANTED } == true
        // Before API 23 permissions are granted at install time, so no rationale applies.
        val postShouldShowRational = if (isPostM()) activity()?.shouldShowRequestPermissionRationale(permission) == true else false
        // The OR keeps the stored flag true once any request has seen a rationale.
        this.store.wasShouldShowRational[permission] = postShouldShowRational || this.store.wasShouldShowRational[permission]
        return when {
            // A refusal that can no longer be asked is detected with these flags, e.g. store true
            // from an earlier denial, pre false, post false and not granted, which reaches this
            // branch. If post were true, the same denial would fall through to NOTHING.
            this.store.wasShouldShowRational[permission]
                    && this.preShouldShowRational.not()
                    && granted.not()
                    && postShouldShowRational.not() ->
                if (deniedMsg?.invoke(permission) != null) {
                    activity()?.showDialog<AlertFragment>(
                        AlertFragment.args(
                            requestKey = SinglePermissionContract::class.qualifiedName,
                            message = deniedMsg?.invoke(permission),
                            positiveTextId = R.string.settings,
                        ).apply {
                            // The tag travels with the dialog so onDefaultCallbackResult can
                            // ignore dialogs from contracts with other tags.
                            putString(KEY_PERMISSION_TAG, tag)
                        },
                        TAG_PERMISSION_DENIED_MESSAGE
                    )

                    // The dialog now handles the outcome, so the caller gets NOTHING.
                    PermissionOut(permission, PermissionState.NOTHING)
                } else
                    PermissionOut(permission, PermissionState.SHOW_DENIED_MESSAGE)
            granted -> PermissionOut(permission, PermissionState.GRANTED)
            else -> PermissionOut(permission, PermissionState.NOTHING)
        }
    }

    override fun getSynchronousResult(context: Context, input: PermissionIn): SynchronousResult<PermissionOut>? {
        // Captured before any request so parseResult can tell whether the rationale state changed
        // during the request.
        preShouldShowRational = isPostM() && activity()?.shouldShowRequestPermissionRationale(input.name) == true
        return if (ContextCompat.checkSelfPermission(context, input.name) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(PermissionOut(input.name, PermissionState.GRANTED))
        } else if (input.ignoreMessage.not()
            && preShouldShowRational
        ) {
            // A null message leaves the explanation to the caller.
            if (message?.invoke(input.name) == null)
                SynchronousResult(PermissionOut(input.name, PermissionState.SHOW_MESSAGE))
            else {
                activity()?.showDialog<AlertFragment>(
                    AlertFragment.args(
                        requestKey = SinglePermissionContract::class.qualifiedName,
                        message = message?.invoke(input.name),
                    ).apply {
                        // Stores the permission name so the listener can relaunch it with
                        // ignoreMessage set.
                        putString(KEY_PERMISSION, input.name)
                        putString(KEY_PERMISSION_TAG, tag)
                    },
                    TAG_PERMISSION_MESSAGE
                )
                // No system request is made now; it happens only after the dialog answers, through
                // the listener.
                SynchronousResult(PermissionOut(input.name, PermissionState.NOTHING))
            }

        } else super.getSynchronousResult(context, input)
    }

    private fun isPostM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Bundle keys and dialog tags shared by the contract and onDefaultCallbackResult.
     */
    companion object {
        const val KEY_PERMISSION = "com.briletec.ui.utils.KEY_PERMISSION"
        const val KEY_PERMISSION_TAG = "com.briletec.ui.utils.KEY_PERMISSION_TAG"
        const val TAG_PERMISSION_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"
        const val TAG_PERMISSION_DENIED_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
    }
}

private typealias AppCompatActivityProvider = () -> AppCompatActivity?

fun ActivityResultLauncher<PermissionIn>.launch(
    permission: String,
    ignoreMessage: Boolean = false
) {
    // ignoreMessage true skips the rationale dialog and goes straight to the system request.
    launch(PermissionIn(permission, ignoreMessage))
}

/**
 * Registers the listener once the fragment reaches CREATED; if the fragment has no activity then,
 * nothing is registered. Returns the launcher for chaining.
 */
fun ActivityResultLauncher<PermissionIn>.addDefaultCallbacks(fragment: Fragment) = also {
    fragment.lifecycleScope.launchWhenCreated {
        fragment.activity?.let {
            it.setAlertResultListener(SinglePermissionContract::class.qualifiedName, DefaultFragmentListener(this@addDefaultCallbacks, it))
        }
    }
}

/**
 * The activity is cast on each result, so a host that is not an AppCompatActivity never opens
 * settings.
 */
private class DefaultFragmentListener(private val launcher: ActivityResultLauncher<PermissionIn>, private val activity: FragmentActivity) : (AlertResult) -> Unit {
    override fun invoke(result: AlertResult) {
        onDefaultCallbackResult(launcher, result, AppCompatActivityCast(activity))
    }

}

/**
 * Registers the listener on the activity once it reaches CREATED and returns the launcher for
 * chaining.
 */
fun ActivityResultLauncher<PermissionIn>.addDefaultCallbacks(activity: AppCompatActivity) = also {
    activity.lifecycleScope.launchWhenCreated {
        activity.setAlertResultListener(SinglePermissionContract::class.qualifiedName, DefaultActivityListener(this@addDefaultCallbacks, activity))
    }
}

private class DefaultActivityListener(private val it: ActivityResultLauncher<PermissionIn>, private val activity: AppCompatActivity) : (AlertResult) -> Unit {
    override fun invoke(result: AlertResult) {
        onDefaultCallbackResult(it, result) { activity }
    }

}

private fun onDefaultCallbackResult(
    launcher: ActivityResultLauncher<PermissionIn>,
    alertResult: AlertResult,
    activity: AppCompatActivityProvider
) {
    val data = alertResult.extras
    val key = data?.getString(SinglePermissionContract.KEY_PERMISSION_TAG)
    // Tags are compared with ==, so a launcher without a tag handles only dialogs without a tag
    // extra.
    if ((launcher.contract as? SinglePermissionContract)?.tag == key) {
        val permission = data?.getString(SinglePermissionContract.KEY_PERMISSION)
        when (alertResult.tag) {
            SinglePermissionContract.TAG_PERMISSION_MESSAGE -> {
                // Relaunching with ignoreMessage true makes getSynchronousResult skip the message,
                // so the system request runs.
                permission?.let { launcher.launch(PermissionIn(it, true)) }
            }
            SinglePermissionContract.TAG_PERMISSION_DENIED_MESSAGE -> {
                // Only the positive (Settings) button opens settings; any other button does
                // nothing.
                if (alertResult.id == DialogInterface.BUTTON_POSITIVE)
                    activity()?.openSettings("permission_settings")
            }
            else -> {
                // do nothing
            }
        }
    }
}
