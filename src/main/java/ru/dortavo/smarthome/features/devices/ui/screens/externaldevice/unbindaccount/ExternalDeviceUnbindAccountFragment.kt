/*
 * Shows the screen for unbinding an external device account. Taps on the unbind and cancel buttons
 * go to the view model, and the screen shows a loader on the unbind button while unbinding is in
 * progress. Dependencies come from the devices screen component, and the views are wired in
 * onViewCreated.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentExternalDeviceUnbindAccountBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class ExternalDeviceUnbindAccountFragment :
    BaseFragment<ExternalDeviceUnbindAccountViewModel>(
        ExternalDeviceUnbindAccountViewModel::class,
        R.layout.fragment_external_device_unbind_account
    ) {

    private val binding by viewBinding(FragmentExternalDeviceUnbindAccountBinding::class.java)

    override fun injectDependencies() {
        // The view model and other dependencies come from the screen component kept by
        // DevicesComponentHolder.
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The fragment does not unbind or go back itself; the view model decides what each
            // button does.
            btnExternalDeviceUnbindAccountUnbind.setOnSingleClickListener { viewModel.unbind() }
            btnExternalDeviceUnbindAccountCancel.setOnSingleClickListener { viewModel.back() }

            // The state tells whether unbinding is in progress
            collectOnStart(viewModel.state) { state ->
                if (state) {
                    btnExternalDeviceUnbindAccountUnbind.enableLoader()
                } else {
                    // A false state turns the loader off, so the button looks normal again once
                    // unbinding is no longer in progress.
                    btnExternalDeviceUnbindAccountUnbind.disableLoader()
                }
            }
        }
    }
}
