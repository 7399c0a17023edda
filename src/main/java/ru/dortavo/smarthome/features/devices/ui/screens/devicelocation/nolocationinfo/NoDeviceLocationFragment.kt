/*
 * Shows the screen for devices that have no location and passes its single button press to
 * NoDeviceLocationViewModel, which decides where to navigate. The base class is given the view
 * model class and layout id, and the view binding reads the button from that layout.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo

import android.os.Bundle
import android.view.View

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentNoDeviceLocationBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class NoDeviceLocationFragment : BaseFragment<NoDeviceLocationViewModel>(
    viewModelClass = NoDeviceLocationViewModel::class,
    layoutId = R.layout.fragment_no_device_location
), OnBackPressedHandler {

    private val binding by viewBinding(FragmentNoDeviceLocationBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap calls the view model's onNextClicked, which navigates only after a device id has
        // been recorded.
        binding.btnNoDeviceLocationNext.setOnSingleClickListener {
            viewModel.onNextClicked()
        }
    }

    /**
     * Returns true for every back press, whatever the screen's state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
