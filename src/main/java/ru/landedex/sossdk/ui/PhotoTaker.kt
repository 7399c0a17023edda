/*
 * Takes a camera photo into a Uri supplied by the caller and reports that Uri through onPhotoTaken
 * when the capture succeeds. start stores the Uri and requests CAMERA permission, and a grant
 * launches the TakePicture contract with the stored Uri. Launchers are registered during
 * construction, so the object must be created before the caller is started, and the caller must be
 * a Fragment or AppCompatActivity. saveTo and restoreFrom keep the target Uri across recreation,
 * so a result that arrives afterwards can still be reported.
 */
package ru.landedex.sossdk.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.launch

class PhotoTaker(
    private val caller: ActivityResultCaller,
    val showDeniedMessage: () -> Unit,
    val onPhotoTaken: (Uri) -> Unit
) {
    private val permissionContract = when (caller) {
        is Fragment -> SinglePermissionContract(caller)
        is AppCompatActivity -> SinglePermissionContract(caller)
        else -> error("")
    }
    private val permissionLauncher = caller
        .registerForActivityResult(permissionContract) { result ->
            if (result.state == PermissionState.GRANTED) {
                takePhotoUri?.let { photoLauncher.launch(it) }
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
    private val photoLauncher = caller
        .registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture reports only success or failure, so the Uri given to start is what gets
            // forwarded.
            if (it) takePhotoUri?.let(onPhotoTaken)
        }
    /**
     * Declared after the launchers, but only their callbacks read it, and those run later.
     */
    private var takePhotoUri: Uri? = null

    companion object {
        private const val KEY_URI = "ru.landedex.sossdk.ui.PhotoTaker.KEY_URI"
    }

    fun start(uri: Uri) {
        takePhotoUri = uri
        permissionLauncher.launch("android.permission.CAMERA", true)
    }

    fun restoreFrom(inState: Bundle?) {
        // Always overwrites the stored Uri; a null bundle or a missing key clears it.
        takePhotoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            inState?.getParcelable(KEY_URI, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            inState?.getParcelable<Parcelable>(KEY_URI) as? Uri
        }
    }

    fun saveTo(outState: Bundle) {
        takePhotoUri?.let { outState.putParcelable(KEY_URI, it) }
    }
}
