/*
 * Connects the welcome layout to WelcomeViewModel. The begin button starts sign-in with the
 * current theme and a device id. A long press on the logo opens the developer screen, but only
 * when the view model allows it. The conditions link opens the agreement. The begin button's
 * loader follows the view model's isBeginInProgress flow, and dependencies come from
 * AuthApiHolder's screen component.
 */
package ru.dortavo.smarthome.features.auth.screens.welcome

import android.os.Bundle
import android.view.View

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.isDarkMode
import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.databinding.FragmentWelcomeBinding
import ru.dortavo.smarthome.features.auth.AuthApiHolder

/**
 * Экран приветствия.
 */
class WelcomeFragment : BaseFragment<WelcomeViewModel>(
    viewModelClass = WelcomeViewModel::class,
    layoutId = R.layout.fragment_welcome,
) {

    private val binding by viewBinding(FragmentWelcomeBinding::class.java)

    override fun injectDependencies() {
        AuthApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The flag is read once at view creation; when it is off, no long-click listener is
            // attached.
            if (viewModel.canOpenDeveloperOptionsScreen()) {
                ivLogo.setOnLongClickListener { viewModel.onLogoClick(); true }
            }
            btnBegin.setOnSingleClickListener {
                // The click is ignored when no device id is obtained, because onBeginClick needs a
                // non-null one.
                viewModel.onBeginClick(requireContext().isDarkMode(), context?.let(HardwareIdUtil::deviceId) ?: return@setOnSingleClickListener)
            }
            viewModel.isBeginInProgress.collectOnStart { isInProgress ->
                if (isInProgress) {
                    btnBegin.enableLoader()
                } else {
                    btnBegin.disableLoader()
                }
            }
            tvConditionsLink.setOnClickListener {
                viewModel.onConditionsClick()
            }
        }
    }
}
