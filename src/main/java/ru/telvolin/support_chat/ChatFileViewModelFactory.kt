/*
 * Builds ChatFileViewModel instances for a ViewModelProvider from the given file utilities and
 * ChatEventMarker3.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatFileViewModelFactory(
    private val chatFileUtils: ChatFileUtils,
    private val chatMediaStore: ChatEventMarker3
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts requests for a supertype of ChatFileViewModel, and any
            // other class throws IllegalStateException.
            modelClass.isAssignableFrom(ChatFileViewModel::class.java) -> {
                ChatFileViewModel(chatFileUtils, chatMediaStore) as T
            }
            else -> throw IllegalStateException("Wrong view model class: $modelClass")
        }
    }
}
