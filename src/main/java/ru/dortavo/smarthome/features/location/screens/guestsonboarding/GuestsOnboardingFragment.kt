/*
 * Shows the two-page guests onboarding. Next and close taps and the system back press go to the
 * view model. Each ScreenInfo the state flow emits redraws the title, description, button text,
 * illustration and progress segments. Dependencies must be injected through
 * LocationApiHolder.screenComponent before the view model is used. The fragment holds no page
 * state of its own, so the view model's state decides what is shown.
 */
package ru.dortavo.smarthome.features.location.screens.guestsonboarding

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentGuestsOnboardingBinding
import ru.dortavo.smarthome.features.location.LocationApiHolder
import ru.dortavo.smarthome.features.location.screens.guestsonboarding.GuestsOnboardingViewModel.ScreenInfo

class GuestsOnboardingFragment :
    BaseFragment<GuestsOnboardingViewModel>(
        viewModelClass = GuestsOnboardingViewModel::class,
        layoutId = R.layout.fragment_guests_onboarding
    ),
    OnBackPressedHandler {

    private val binding by viewBinding(FragmentGuestsOnboardingBinding::class.java)

    override fun injectDependencies() {
        LocationApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnNext.setOnSingleClickListener { viewModel.onNextClick() }
            ivClose.setOnSingleClickListener { viewModel.onCloseClick() }
        }
        // The state is a MutableStateFlow underneath, so the first collection receives the current
        // page immediately and the view is drawn without waiting for a tap.
        collectOnStart(viewModel.state) { updateView(it) }
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackClick()
        // Returning true always consumes the press; the view model either goes back from the first
        // page or returns to it from the second.
        return true
    }

    private fun updateView(screen: ScreenInfo) {
        updateTexts(screen)
        updateProgress(screen)
        binding.ivGuestsOnboardingImage.setImageResource(screen.icon)
    }

    private fun updateTexts(screen: ScreenInfo) {
        binding.apply {
            tvTitle.text = getString(screen.title)
            tvDescription.text = getString(screen.description)
            btnNext.setText(getString(screen.actionText))
        }
    }

    private fun updateProgress(screen: ScreenInfo) {
        binding.apply {
            // The background colour is set only while the fragment is attached to an activity, and
            // it is reapplied on every state update.
            activity?.run {
                val color = getColor(ru.dortavo.smarthome.features.location.R.color.greyscale_0)
                viewStaticProgressLeft.setBackColor(color)
                viewStaticProgressRight.setBackColor(color)
            }
            // Only the right segment's alpha changes: FIRST gives 0.2, so it looks inactive, and
            // SECOND gives 1.0; the left segment keeps whatever alpha the layout set.
            viewStaticProgressRight.alpha = when (screen) {
                ScreenInfo.FIRST -> INACTIVE_SCREEN_ALPHA
                ScreenInfo.SECOND -> ACTIVE_SCREEN_ALPHA
            }
        }
    }

    private companion object {
        private const val ACTIVE_SCREEN_ALPHA = 1.0f
        private const val INACTIVE_SCREEN_ALPHA = 0.2f
    }
}
