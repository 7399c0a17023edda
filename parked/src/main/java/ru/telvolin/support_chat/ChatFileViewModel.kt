package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatFileViewModel(
    private val chatFileUtils: ChatFileUtils,
    internal val chatMediaStore: ChatEventMarker3
) : ViewModel() {

    internal var pendingFilePath: String? = null

    /**
     * Null until a file state is set.
     */
    private val _state = MutableStateFlow<FileState?>(null)
    val state = _state.asStateFlow()

    /**
     * A buffer of 10 lets emitters avoid suspending while collectors lag, until it fills.
     */
    private val _events = MutableSharedFlow<FileUiEvent>(extraBufferCapacity = 10)
    val events = _events.asSharedFlow()

}
