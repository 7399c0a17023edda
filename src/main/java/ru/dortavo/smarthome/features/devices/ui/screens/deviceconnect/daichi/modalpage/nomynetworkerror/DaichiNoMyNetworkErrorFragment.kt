/*
 * Shows the Daichi no-network error modal. Each emitted state sets the title, the text, the text
 * alignment and the loader on the help button. The two buttons delegate to the view model:
 * "understood" cancels, and "help" starts the help flow. handleArguments first reads the request
 * code and then passes this fragment's own arguments, so the request code is already stored before
 * any help result is sent.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.databinding.FragmentDaichiNoMyNetworkErrorBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DaichiNoMyNetworkErrorFragment : BaseFragment<DaichiNoMyNetworkErrorViewModel>(
    viewModelClass = DaichiNoMyNetworkErrorViewModel::class,
    layoutId = R.layout.fragment_daichi_no_my_network_error,
) {

    private val binding by viewBinding(FragmentDaichiNoMyNetworkErrorBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            collectOnStart(viewModel.state) { state ->
                tvDaichiNoMyNetworkErrorTitle.text = state.title
                tvDaichiNoMyNetworkErrorText.text = state.text
                tvDaichiNoMyNetworkErrorText.applyAlignment(state.textAlign)
                // The loader reflects isLoading, which the view model sets while it waits for
                // internet access before reporting the help result.
                if (state.isLoading) btnDaichiNoMyNetworkErrorHelp.enableLoader() else btnDaichiNoMyNetworkErrorHelp.disableLoader()
            }
            btnDaichiNoMyNetworkErrorUnderstood.setOnSingleClickListener { viewModel.back() }
            btnDaichiNoMyNetworkErrorHelp.setOnSingleClickListener { viewModel.showHelpScreen() }
        }
    }

    override fun handleArguments() {
        // The request code is read from the parent fragment's arguments, not this fragment's.
        // Without a parent, null is passed.
        viewModel.getRequestCode(parentFragment?.arguments)
        viewModel.takeArguments(arguments)
    }
}
