/*
 * Ignores the requested class and always creates a ChatFileViewModel through the factory held in
 * the fragment's permissionLazy, cast to T.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(
    private val fragment: ShowImageFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.permissionLazy.value.create(ChatFileViewModel::class.java) as T
}
