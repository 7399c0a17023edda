/*
 * Shows the app-update screen. The fragment injects its view model through the screen component
 * and subscribes to the view model's state before the base view is created. Each non-null state
 * redraws the screen's title, text, image and primary button, and a press hands that state's store
 * link back to the view model.
 */
package ru.dortavo.smarthome.features.update.ui.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.databinding.FragmentUpdateAppBinding
import ru.dortavo.smarthome.features.update.UpdateAppApiHolder

class UpdateAppFragment :
    BaseFragment<UpdateAppViewModel>(UpdateAppViewModel::class, R.layout.fragment_update_app) {
    private val binding by viewBinding(FragmentUpdateAppBinding::class.java)

    override fun injectDependencies() {
        UpdateAppApiHolder.screenComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null state, which holds until the arguments are read, is skipped, so the layout keeps
        // its own defaults.
        collectOnStart(viewModel.state) { it?.also(::updateView) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun updateView(state: UpdateAppUiState) {
        with(binding.scrnUpdateApp) {
            title = getString(state.title)
            // A null description falls back to the string resource in the state.
            text = state.description ?: getString(state.fallbackDescription)
            image = ResourcesProvider.getDrawableRes(context, state.image)
            primaryButtonText = getString(state.action.title)
            // The listener is set again on each state, so a click uses the link from the latest
            // state.
            primaryButton.setOnSingleClickListener {
                viewModel.goToUpdate(state.action.storeLink)
            }
        }
    }
}
