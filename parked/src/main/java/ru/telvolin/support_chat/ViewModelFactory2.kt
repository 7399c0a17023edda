/*
 * Builds view models from the factory held lazily in the storage, returning PhotoAttachViewModel
 * whatever class is requested.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory2(
    private val holder: PhotoAttachViewModelStorage
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return holder.storageLazy.value.create(PhotoAttachViewModel::class.java) as T
    }
}
