/*
 * Shows the security-mode onboarding landing for an added device. It renders the title,
 * description and icon from the view model's OnboardingUi state and forwards the tutorial and
 * close taps back to the view model. The screen event is sent and the icon button is styled when
 * the view is created, before state collection starts.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.landing

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentSecurityOnboardingInitialBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.model.OnboardingUi

class SecurityAddDeviceOnboardingLandingFragment :
    BaseFragment<SecurityAddDeviceOnboardingLandingViewModel>(
        viewModelClass = SecurityAddDeviceOnboardingLandingViewModel::class,
        layoutId = R.layout.fragment_security_onboarding_initial,
    ) {

    private val views by viewBinding<FragmentSecurityOnboardingInitialBinding>()

    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen with a fresh view reports the
        // screen again.
        viewModel.trackScreenEvent()
        configureButtonStyle()

        // States without content, such as the initial in-progress one, leave the views untouched.
        collectOnStart(viewModel.uiState) { state ->
            state.content?.let(::updateContent)
        }
    }

    private fun configureButtonStyle() {
        views.securityControlButton.apply {
            // The round button only displays the device icon, so taps on it are disabled.
            isClickable = false
            setRoundButtonColor(Color.WHITE)
        }
    }

    private fun updateContent(uiState: OnboardingUi) {
        views.tvHeader.setText(uiState.title)
        views.tvDescription.setText(uiState.description)

        uiState.icon.let {
            views.securityControlButton.buttonDrawable = ResourcesCompat.getDrawable(resources, it, null)
            // The tint is applied after assignment; the safe call skips it when the drawable could
            // not be loaded.
            views.securityControlButton.buttonDrawable?.setTint(Color.BLACK)
        }

        views.btnTutorial.setOnSingleClickListener { viewModel.nextStep() }
        views.btnClose.setOnSingleClickListener { viewModel.closeScreen() }
    }

}
