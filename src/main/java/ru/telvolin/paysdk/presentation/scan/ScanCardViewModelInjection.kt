/*
 * Builds the root scan page's view model for ViewModelProvider. The factory creates
 * ScanCardRootFragmentViewModelImpl, with no arguments, when asked for that class or a supertype
 * of it, and throws IllegalArgumentException for any other class.
 */
package ru.telvolin.paysdk.presentation.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ScanCardRootFragmentViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScanCardRootFragmentViewModelImpl::class.java)) return ScanCardRootFragmentViewModelImpl() as T
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

internal object ScanCardRootFragmentViewModelInjection {
    fun provideScanCardRootFragmentViewModelFactory() = ScanCardRootFragmentViewModelFactory()
}
