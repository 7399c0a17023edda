/*
 * Shows the screen confirming the SOS button setup and routes the user from it. It logs a screen
 * view once. The main button logs a tap and opens onboarding, and the close button goes back. All
 * tracking and navigation go through SosSimpleViewModel.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.databinding.FragmentSosActivatingReadyBinding
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

class SosActivatingReadyFragment :
    BaseFragment<SosSimpleViewModel>(
        viewModelClass = SosSimpleViewModel::class,
        R.layout.fragment_sos_activating_ready,
    ) {
    private val binding: FragmentSosActivatingReadyBinding by viewBinding()

    override fun injectDependencies() {
        // Fills this fragment's injected members from the SOS screen-level component.
        SosComponentHolder.screenComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logging in onCreate rather than onViewCreated records the screen once per fragment
        // instance. It is not repeated when only the view is recreated.
        viewModel.trackScreenEvent("/sos/knopka_uspeshno_nastroena")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The analytics event is sent before navigation, so the tap is recorded even though
            // the screen is left right after.
            btnSosActivatingReady.setOnSingleClickListener {
                viewModel.trackEvent(SosAnalyticsEvents.TAP_ONBOARDING)
                viewModel.navigateToOnboarding()
            }
            ibSosActivatingClose.setOnSingleClickListener { viewModel.navigateBack() }
        }
    }
}
