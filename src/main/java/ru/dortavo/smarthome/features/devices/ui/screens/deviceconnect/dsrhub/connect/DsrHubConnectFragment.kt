/*
 * Shows the hub connection countdown and an error panel. Each timer value from the view model is
 * written to the timer text as a string. Each error emission reveals the panel and arms its
 * primary button, which hides the panel and calls onTryAgain.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentDsrHubConnectBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DsrHubConnectFragment :
    BaseFragment<DsrHubConnectViewModel>(
        DsrHubConnectViewModel::class, R.layout.fragment_dsr_hub_connect,
    ) {

    private val binding by viewBinding(FragmentDsrHubConnectBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectOnStart(viewModel.timer) {
            binding.tvDsrHubConnectTimer.text = it.toString()
        }

        // The emitted error value is not read, so every kind of error shows the same panel.
        collectOnStart(viewModel.error) {
            binding.esDsrHubConnectSomethingWrong.isVisible = true

            binding.esDsrHubConnectSomethingWrong.primaryButton.setOnSingleClickListener {
                // The panel is hidden before onTryAgain runs, so it only reappears when a new
                // error is emitted.
                binding.esDsrHubConnectSomethingWrong.isGone = true
                viewModel.onTryAgain()
            }
        }
    }
}
