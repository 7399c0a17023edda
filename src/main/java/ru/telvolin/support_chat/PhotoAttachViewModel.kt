package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * ViewModel of the camera preview: holds the taken photo's uri, the photos picked for sending and
 * the saving state, and removes the prepared photo files it no longer needs.
 */
class PhotoAttachViewModel(
    internal val preparePhotoUseCase: ChatFileManager,
    private val dispatchersProvider: DispatchersProvider,
    private val chatFileHelper: ChatFileUtils,
    internal val chatLogger: ChatLogger?
) : ViewModel() {

    internal val photoUri = MutableStateFlow<Uri?>(null)
    val photoUriFlow = photoUri.asStateFlow()

    /** The photos the user chose to send (a ValueHolder of AttachmentSelectionResult), once. */
    internal val pendingPhotos = MutableStateFlow<ValueHolder?>(null)
    val pendingPhotosFlow = pendingPhotos.asStateFlow()

    /** A saving error (a ValueHolder of the message's string resource). */
    internal val loadingState = MutableStateFlow<ValueHolder?>(null)
    val loadingStateFlow = loadingState.asStateFlow()

    internal val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val eventsFlow = events.asSharedFlow()

    fun setPhotoUri(uri: Uri) {
        photoUri.value = uri
    }

    /** Drops the shown photo and deletes its prepared file. */
    fun clearPhotoUri() {
        val uri = photoUri.value ?: return
        photoUri.value = null
        safeLaunch { SendContentLambda(this@PhotoAttachViewModel, uri)() }
    }

    /** Deletes the prepared file of the shown photo. */
    suspend fun clearPendingPhotos() {
        photoUri.value?.let { SendContentLambda(this, it)() }
    }

    /** The photo shown for sending, as the preview screen reads it. */
    internal val selectedPhotoUri: StateFlow<Uri?> get() = photoUri

    /** Hands the photo with its caption to the chat. */
    fun uploadPhoto(uri: Uri, title: String) {
        safeLaunch { SaveImageAction(this@PhotoAttachViewModel, uri, title)() }
    }

    fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModel(block)
}

/** What holds the lazily made factory of [PhotoAttachViewModel]: the camera preview screen. */
typealias PhotoAttachViewModelStorage = CameraPreviewFragment
