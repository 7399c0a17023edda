/*
 * Supplies view models to ViewModelProvider from an injected Provider. create ignores modelClass,
 * returns whatever the provider gives, and throws IllegalArgumentException when the provider gives
 * null.
 */
package ru.dortavo.smarthome.core.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ProviderViewModelFactory<VM : ViewModel> @Inject constructor(
    private val viewModel: Provider<VM>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: VM? = viewModel.get() as? VM
        return model as? T ?: throw IllegalArgumentException("error view model")
    }
}
