/*
 * Lets a Fragment or AppCompatActivity pick documents by the given MIME types. It requests the
 * storage read permission first when the check requires it. start stores the request and tries to
 * launch the picker at once; if that is refused, the permission launcher runs, and its result
 * either relaunches from the stored fields or calls showDeniedMessage. saveTo and restoreFrom keep
 * those fields across recreation, so a permission result that arrives later still uses the
 * original request. All launchers are registered in property initializers, so an instance must be
 * created before the caller reaches STARTED.
 */
package ru.landedex.sossdk.ui

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.briletec.ui.utils.PermissionIn
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.launch
import com.briletec.utils.Utils

internal class DocPicker(
    caller: ActivityResultCaller,
    val showDeniedMessage: () -> Unit,
    val onDocPicked: (List<Uri>) -> Unit
) {

    /**
     * Any caller that is neither a Fragment nor an AppCompatActivity makes construction throw.
     */
    private val permissionContract = if (caller is Fragment) {
        SinglePermissionContract(caller)
    } else if (caller is AppCompatActivity) {
        SinglePermissionContract(caller)
    } else {
        throw IllegalStateException("omg wtf?!")
    }

    private val permissionLauncher: ActivityResultLauncher<PermissionIn> =
        caller.registerForActivityResult(permissionContract) {
            // States other than GRANTED and SHOW_DENIED_MESSAGE are ignored.
            if (it.state == PermissionState.GRANTED) {
                startInternal()
            } else if (it.state == PermissionState.SHOW_DENIED_MESSAGE) {
                showDeniedMessage()
            }
        }.also {
            if (caller is Fragment) {
                it.addDefaultCallbacks(caller)
            } else if (caller is AppCompatActivity) {
                it.addDefaultCallbacks(caller)
            } else {
                throw IllegalStateException("omg wtf?!")
            }
        }

    private val permission = Manifest.permission.READ_EXTERNAL_STORAGE


    /**
     * This holds the last request, which the permission callback and restoreFrom rely on.
     */
    private var mimeTypes: Array<MimeType> = arrayOf()
    private var isMultiple = true

    private val docPickerLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            onDocPicked(uris)
        }

    private val singleDocPickerLauncher: ActivityResultLauncher<Array<String>> =
        caller.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri == null) return@registerForActivityResult
            onDocPicked(listOf(uri))
        }

    fun restoreFrom(inState: Bundle?) {
        // This reads the typed array on API 33 and above and filters by type on older versions.
        // The current value is kept when the bundle or key is missing.
        mimeTypes = inState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArray(
                    KEY_MIME_TYPES,
                    MimeType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArray(KEY_MIME_TYPES)?.filterIsInstance<MimeType>()?.toTypedArray()
            }
        } ?: mimeTypes
        // A non-null bundle without this key gives false through getBoolean.
        isMultiple = inState?.getBoolean(KEY_IS_MULTIPLE) ?: isMultiple
    }

    fun saveTo(outState: Bundle) {
        outState.putParcelableArray(KEY_MIME_TYPES, mimeTypes)
        outState.putBoolean(KEY_IS_MULTIPLE, isMultiple)
    }

    fun start(mimeType: MimeType, isMultiple: Boolean = true) {
        start(listOf(mimeType), isMultiple)
    }

    fun start(mimeTypes: List<MimeType>, isMultiple: Boolean = true) {
        this.mimeTypes = mimeTypes.toTypedArray()
        this.isMultiple = isMultiple
        // A false result means the permission is missing, so the picker has not been launched.
        if (!startInternal()) {
            permissionLauncher.launch(permission, true)
        }
    }

    private fun startInternal(): Boolean {
        // On API 33 and above the permission check is skipped and the picker always launches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Utils.context.hasPermission(permission)) {
            if (isMultiple) {
                docPickerLauncher.launch(mimeTypes.mapToValues())
            } else {
                singleDocPickerLauncher.launch(mimeTypes.mapToValues())
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Launchers take MIME strings, so each MimeType is reduced to its value.
     */
    private fun Array<MimeType>.mapToValues() = map { it.value }.toTypedArray()

    companion object {
        private const val KEY_MIME_TYPES = "ru.landedex.sossdk.ui.DocPicker.KEY_MIME_TYPES"
        private const val KEY_IS_MULTIPLE = "ru.landedex.sossdk.ui.DocPicker.KEY_IS_MULTIPLE"
    }
}
