package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatFileViewModel(
    private val chatFileUtils: ChatFileUtils,
    internal val chatMediaStore: ChatEventMarker3
) : ViewModel() {

    internal var pendingFilePath: String? = null

    /**
     * The shown image's cached copy; null until one is set.
     */
    internal val imageUri = MutableStateFlow<CacheUri?>(null)
    val state = imageUri.asStateFlow()

    /**
     * A buffer of 10 lets emitters avoid suspending while collectors lag, until it fills.
     */
    internal val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val events: MutableSharedFlow<Any> get() = mutableEvents

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModel(block)

    /** Saves the shown image to the gallery; the result arrives as an event. */
    suspend fun uploadFile() = UploadFileCoroutine(this).run()

    /** Asks the screen to open this app's system settings. */
    suspend fun openAppSettings() = emitEvent()
}
