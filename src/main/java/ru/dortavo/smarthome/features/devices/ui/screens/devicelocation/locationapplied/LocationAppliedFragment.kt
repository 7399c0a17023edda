/*
 * Shows a final confirmation screen with one action: a single-click on the next button calls the
 * view model's next(). Dependencies are injected through the devices screen component, and back
 * presses are intercepted.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied

import android.os.Bundle
import android.view.View

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentLocationAppliedBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class LocationAppliedFragment :
    BaseFragment<LocationAppliedViewModel>(LocationAppliedViewModel::class, R.layout.fragment_location_applied),
    OnBackPressedHandler {

    private val binding: FragmentLocationAppliedBinding by viewBinding(FragmentLocationAppliedBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLocationAppliedNext.setOnSingleClickListener { viewModel.next() }
    }

    /**
     * Answers true for every back press and does no navigation of its own; the only route shown
     * from this screen is the next button.
     */
    override fun onBackPressed(): Boolean = true
}
