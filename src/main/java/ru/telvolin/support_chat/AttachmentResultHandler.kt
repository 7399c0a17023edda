/*
 * Publishes the camera preview's attachment choice to the parent fragment manager under the
 * fragment's resultKey, then leaves the screen.
 */
package ru.telvolin.support_chat

import androidx.core.os.bundleOf

class AttachmentResultHandler(private val receiver: CameraPreviewFragment) {

    suspend fun setAttachmentResult(value: AttachmentSelectionResult) {
        receiver.parentFragmentManager.setFragmentResult(
            receiver.resultKey,
            bundleOf("CameraPreviewFragment:selection_result" to value)
        )
        receiver.sessionLazy.value?.d(
            message = "Attachment result is set ${value.attachments}",
            tag = "CameraPreviewFragment"
        )
        // Disabling backCallback before dispatching lets the back press pass this fragment's own
        // handler instead of being caught by it again.
        receiver.backCallback.isEnabled = false
        receiver.findOnBackPressedDispatcher().onBackPressed()
    }
}
