package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Handles only UriAttachment2 events and ignores all others. The URI is stored in nextPhotoUri
 * before the image picker is launched; if no activity can handle the launch, it is reset to null
 * and the error is logged as a warning.
 */
class UriEventHandler(
    private val viewModel: CameraPreviewFragment
) : Function1<MessageListener, Unit> {
    override fun invoke(event: MessageListener) {
        if (event is UriAttachment2) {
            val uri = event.uri
            this.viewModel.nextPhotoUri = uri

            try {
                this.viewModel.pickImageLauncher.launch(uri)
            } catch (e: ActivityNotFoundException) {
                this.viewModel.nextPhotoUri = null
                val logger = this.viewModel.sessionLazy.value as ChatLogger?
                logger?.w(e)
            }
        }
    }
}
