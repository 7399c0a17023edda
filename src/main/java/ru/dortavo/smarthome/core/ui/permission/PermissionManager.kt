/*
 * Bridges Android runtime permission checks and requests into suspend functions and flows. bind
 * registers a multiple-permission launcher on an activity and holds that activity weakly. Every
 * launcher callback is re-emitted on one shared flow, which the request methods and
 * trackPermissionResult collect. A request suspends until that flow has answered the permissions
 * it launched, then maps each answer to a PermissionResult. bind has to run early in the
 * activity's setup, since registerForActivityResult must be called before the activity is started.
 */
package ru.dortavo.smarthome.core.ui.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch

@Singleton
class PermissionManager @Inject constructor(private val context: Context) : PermissionBinder, PermissionTracker {


    /**
     * Held weakly so the singleton does not keep a destroyed activity alive; the destroy observer
     * set up in bind clears it.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * There is no replay, so an answer that arrives while nobody is collecting is lost, and late
     * subscribers never see earlier answers.
     */
    private val permissionResults = MutableSharedFlow<Map<String, @JvmSuppressWildcards Boolean>>()

    /**
     * Yields null once the reference is cleared or the activity is finishing, and every caller
     * treats that as "cannot request".
     */
    private fun getActivity() = activityRef?.get()?.takeIf { !it.isFinishing }

    override fun bind(activity: AppCompatActivity) {
        // The callback starts a coroutine because emit is a suspend call and the callback is not.
        permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            activity.lifecycleScope.launch {
                permissionResults.emit(it)
            }
        }
        activityRef = WeakReference(activity)
        // The check against the bound activity keeps the destroy of an old activity from wiping a
        // binding that a newer activity has already made.
        activity.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && this.activityRef?.get() === activity) {
                    this.activityRef?.clear()
                    this.permissionLauncher = null
                }
            },
        )
    }

    override fun checkPermission(permission: String): Boolean {
        return isPermissionGranted(permission)
    }

    override suspend fun requestPermissionsResults(permissions: Array<String>): Map<String, PermissionResult>? =
        suspendCoroutine { continuation ->
            val result = HashMap<String, PermissionResult>(permissions.size)
            // Duplicates are requested only once, and permissions that are already granted are
            // recorded as GRANTED without being requested.
            val notGranted = permissions.distinct().filter {
                val isPermissionGranted = isPermissionGranted(it)
                if (isPermissionGranted) result[it] = PermissionResult.GRANTED
                !isPermissionGranted
            }

            // When everything is already granted, the request finishes at once and shows no UI.
            if (notGranted.isEmpty()) {
                continuation.resume(result)
                return@suspendCoroutine
            }

            val activity = getActivity()
            val launcher = permissionLauncher
            // A null result means there is no live activity or launcher to show the request.
            if (activity == null || launcher == null) {
                continuation.resume(null)
                return@suspendCoroutine
            }

            // This set shrinks as answers arrive; once it is empty, the request is complete.
            val permissionToRequest = notGranted.toMutableSet()

            activity.lifecycleScope.launch {
                // Accumulates incoming results until every requested permission has been answered.
                val granted = permissionResults
                    .runningFold(emptyMap<String, Boolean>()) { acc, value ->
                        val filteredValue = value.filterKeys { permissionToRequest.remove(it) }
                        // filterKeys keeps only keys that were still pending and removes them as
                        // it goes. For example, a request for A and B that receives {A=true}
                        // leaves B pending; a later {B=false} empties the set and the fold becomes
                        // {A=true, B=false}.
                        if (acc.isEmpty()) filteredValue else acc + filteredValue
                    }
                    .firstOrNull { permissionToRequest.isEmpty() }
                if (granted != null) {
                    // Each answer is combined with the current rationale flag to build the final
                    // result.
                    granted.forEach { (key, isGranted) ->
                        result[key] = PermissionResult.create(isGranted, activity.shouldShowRequestPermissionRationale(key))
                    }
                    continuation.resume(result)
                } else {
                    continuation.resume(null)
                }
            }.invokeOnCompletion { cause ->
                // The scope ends with the activity, so a request still open then resumes with null.
                if (cause != null) continuation.resume(null)
            }
            // The launch happens after the collector is set up, so the coroutine is in place
            // before the answer comes back.
            launcher.launch(permissionToRequest.toTypedArray())
        }

    override suspend fun requestPermissionResult(permission: String): PermissionResult? =
        suspendCoroutine { continuation ->
            if (isPermissionGranted(permission)) {
                continuation.resume(PermissionResult.GRANTED)
                return@suspendCoroutine
            }
            val activity = getActivity()
            val launcher = permissionLauncher
            when {
                isPermissionGranted(permission) -> continuation.resume(PermissionResult.GRANTED)
                activity == null -> continuation.resume(null)
                launcher == null -> continuation.resume(null)
                else -> {
                    activity.lifecycleScope.launch {
                        // Waits for the first emission that mentions this permission and ignores
                        // batches that only concern other permissions.
                        val results = permissionResults.firstOrNull { permission in it }
                        if (results != null) {
                            continuation.resume(
                                PermissionResult.create(
                                    results[permission] == true,
                                    activity.shouldShowRequestPermissionRationale(permission),
                                ),
                            )
                        } else {
                            continuation.resume(PermissionResult.DECLINED)
                        }
                    }.invokeOnCompletion { cause ->
                        // The scope ends with the activity, so a request still open then resumes with null.
                        if (cause != null) continuation.resume(null)
                    }
                    launcher.launch(arrayOf(permission))
                }
            }
        }

    /**
     * Returns false when no usable activity is bound.
     */
    override fun shouldShowRationale(permission: String): Boolean {
        val shouldShowRequestPermissionRationale = getActivity()?.shouldShowRequestPermissionRationale(permission)
        return shouldShowRequestPermissionRationale == true
    }

    /**
     * Starts with the current grant state, can optionally launch a request, and then follows every
     * launcher answer that includes the permission. distinctUntilChanged drops repeats, so the
     * same state is never emitted twice in a row.
     */
    override fun trackPermissionResult(permission: String, requestOnStart: Boolean): Flow<PermissionResult> = permissionResults
        .filter { permission in it }
        .map { getPermissionResult(permission, isGranted = it[permission] == true) }
        .onStart {
            emit(getPermissionResult(permission))
            if (requestOnStart) {
                requestPermissionResult(permission)?.let { emit(it) }
            }
        }.distinctUntilChanged()

    /**
     * This default reads the live grant state, while callers that have an answer from the launcher
     * pass that answer instead.
     */
    private fun getPermissionResult(
        permission: String,
        isGranted: Boolean = checkPermission(permission),
    ): PermissionResult = when {
        isGranted -> PermissionResult.GRANTED
        else -> PermissionResult.DECLINED
    }

    /**
     * Uses the injected context, so this check works even when no activity is bound.
     */
    private fun isPermissionGranted(permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
