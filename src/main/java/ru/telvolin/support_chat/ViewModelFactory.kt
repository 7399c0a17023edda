/*
 * Passes creation to the factory held in the fragment's objectLazy. It always asks that factory
 * for AppealsViewModel, whatever class was requested, and then casts the result to T.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val dependencies: AppealsFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return dependencies.objectLazy.value.create(AppealsViewModel::class.java) as T
    }
}
