/*
 * Handles the camera capture result for a ChatFragment. The pending photoUri is used only once. On
 * success, the URI string goes to fragment result listeners and the camera preview screen is
 * pushed through the chat provider's command channel.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.channels.trySendBlocking

class CameraPhotoResultCallback(private val fragment: ChatFragment) : ActivityResultCallback<CameraPhotoResult> {

    override fun onActivityResult(result: CameraPhotoResult) {
        // A null URI means no capture is pending, so the result is dropped. Clearing it before the
        // state check keeps a repeated result from reusing the same file.
        val photoUri = fragment.photoUri ?: return
        fragment.photoUri = null
        // Only a usable shot opens the preview; cancel and error are ignored, and the URI stays
        // cleared.
        when (result.resolveState(fragment.requireContext(), photoUri)) {
            AttachmentState.SUCCESS -> {
                fragment.setFragmentResult("image_request", bundleOf("image_uri" to photoUri.toString()))
                fragment.chatProvider.value.commands.trySendBlocking(
                    NavigationCommand(
                        NavigationType.PUSH,
                        ScreenFragmentFactory(
                            "CAMERA_PREVIEW",
                            CameraPreviewProvider()
                        ),
                        null
                    )
                )
            }
            else -> Unit
        }
    }
}
