/*
 * Supplies the factory a ViewModelProvider uses to build the shared view model; it only creates
 * SharedViewModelImpl.
 */
package ru.telvolin.paysdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the view model the SDK's screens share within one activity. */
internal object SharedViewModelInjection {
    fun provideSharedViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Callers may ask for SharedViewModelImpl or a supertype of it; any other class throws
            // IllegalArgumentException.
            require(modelClass.isAssignableFrom(SharedViewModelImpl::class.java)) { "Unknown view model $modelClass" }
            return SharedViewModelImpl() as T
        }
    }
}
