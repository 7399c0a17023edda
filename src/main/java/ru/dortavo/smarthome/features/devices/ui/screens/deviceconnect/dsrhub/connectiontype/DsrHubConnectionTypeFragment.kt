/*
 * Lets the user choose how the hub connects. A tap on the Wi-Fi area or the LAN area is passed
 * straight to the view model, which does the navigation. The fragment keeps no state of its own
 * beyond the view binding used to reach the two areas.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype

import android.os.Bundle
import android.view.View

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentDsrHubConnectionTypeBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DsrHubConnectionTypeFragment :
    BaseFragment<DsrHubConnectionTypeViewModel>(
        DsrHubConnectionTypeViewModel::class, R.layout.fragment_dsr_hub_connection_type,
    ) {

    private val binding by viewBinding(FragmentDsrHubConnectionTypeBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // These are plain click listeners rather than the single-click helper, so quick
            // repeated taps can each call the view model.
            viewDsrConnectionTypeWifiArea.setOnClickListener { viewModel.onWifiTypeSelected() }
            viewDsrConnectionTypeLanArea.setOnClickListener { viewModel.onLanTypeSelected() }
        }
    }
}
