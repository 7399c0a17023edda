/*
 * Lets a Fragment or AppCompatActivity pick one or several images and passes the chosen Uris to
 * onImagesPicked. All launchers are registered while the object is constructed, so it must be
 * created before the caller is started. start records the single or multiple mode and tries the
 * system photo picker. When that picker is unavailable and storage permission is missing, start
 * asks for READ_EXTERNAL_STORAGE and tries again after a grant. The mode survives recreation only
 * if saveTo and restoreFrom are called from the caller's state callbacks.
 */
package ru.landedex.sossdk.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.launch
import com.briletec.utils.Utils

class ImagesPicker(
    private val caller: ActivityResultCaller,
    val showDeniedMessage: () -> Unit,
    val onImagesPicked: (List<Uri>) -> Unit
) {

    /**
     * Any caller other than a Fragment or AppCompatActivity makes construction throw
     * IllegalStateException.
     */
    private val permissionContract = when (caller) {
        is Fragment -> SinglePermissionContract(caller)
        is AppCompatActivity -> SinglePermissionContract(caller)
        else -> error("")
    }
    private val permission = "android.permission.READ_EXTERNAL_STORAGE"
    private val permissionLauncher = caller
        .registerForActivityResult(permissionContract) { result ->
            if (result.state == PermissionState.GRANTED) {
                // Permission is now held, so startInternal passes its check and opens the picker
                // in the saved mode.
                startInternal()
            } else if (result.state == PermissionState.SHOW_DENIED_MESSAGE) {
                showDeniedMessage()
            }
        }
        .also {
            when (caller) {
                is Fragment -> it.addDefaultCallbacks(caller)
                is AppCompatActivity -> it.addDefaultCallbacks(caller)
                else -> error("")
            }
        }
    /**
     * startInternal reads this, possibly after recreation, to choose between the two picker
     * launchers.
     */
    private var isMultiple = true
    /**
     * When nothing is chosen the multiple picker delivers an empty list, and that list is still
     * forwarded.
     */
    private val imagePickerLauncher = caller.registerForActivityResult(PickMultipleVisualMedia()) {
        onImagesPicked(it)
    }
    private val singleImagePickerLauncher = caller.registerForActivityResult(PickVisualMedia()) {
        // A null result means nothing was picked, so the callback is skipped.
        if (it != null) {
            onImagesPicked(listOf(it))
        }
    }

    companion object {
        private const val KEY_IS_MULTIPLE = "ru.landedex.sossdk.ui.ImagesPicker.KEY_IS_MULTIPLE"
    }

    fun restoreFrom(inState: Bundle?) {
        // A null bundle keeps the current mode, but a bundle without the key yields false, which
        // means single mode.
        isMultiple = inState?.getBoolean(KEY_IS_MULTIPLE) ?: isMultiple
    }

    fun saveTo(outState: Bundle) {
        outState.putBoolean(KEY_IS_MULTIPLE, isMultiple)
    }

    fun start(isMultiple: Boolean = true) {
        this.isMultiple = isMultiple
        if (!startInternal()) {
            permissionLauncher.launch(permission, true)
        }
    }

    // Returns false when neither the system photo picker nor the storage permission is available.
    private fun startInternal(): Boolean {
        if (!PickVisualMedia.isPhotoPickerAvailable() && !Utils.context.hasPermission(permission)) {
            return false
        }
        if (isMultiple) {
            imagePickerLauncher.launch(pickerRequest)
        } else {
            singleImagePickerLauncher.launch(pickerRequest)
        }
        return true
    }

    private val pickerRequest get() = PickVisualMediaRequest(PickVisualMedia.ImageOnly)
}
