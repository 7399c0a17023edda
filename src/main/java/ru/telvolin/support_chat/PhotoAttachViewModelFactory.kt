/*
 * Creates PhotoAttachViewModel for a ViewModelProvider, passing it the file manager, dispatchers,
 * file utils and optional logger this factory holds.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class PhotoAttachViewModelFactory(
    private val preparePhotoUseCase: ChatFileManager,
    private val dispatchersProvider: DispatchersProvider,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of PhotoAttachViewModel; any other class
        // throws, so the unchecked cast only applies to the built model.
        return when {
            modelClass.isAssignableFrom(PhotoAttachViewModel::class.java) -> PhotoAttachViewModel(
                preparePhotoUseCase = preparePhotoUseCase,
                dispatchersProvider = dispatchersProvider,
                chatFileHelper = chatFileUtils,
                chatLogger = logger
            )

            else -> throw IllegalStateException("Wrong view model class: $modelClass")
        } as T
    }
}
