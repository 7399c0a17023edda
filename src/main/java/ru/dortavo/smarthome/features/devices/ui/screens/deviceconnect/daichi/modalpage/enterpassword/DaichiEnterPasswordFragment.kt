/*
 * Shows the Wi-Fi name and password entry step of the Daichi connection flow, sending edits to
 * DaichiEnterPasswordViewModel and redrawing from its state. Name edits go to takeName; password
 * edits go to takePassword together with the field's previous text and selection, and a non-null
 * reply is written back into the field. Each emitted state switches between manual name entry and
 * the read-only network row, and sets the password error label and the Next button. The request
 * code comes from the parent fragment's arguments and the screen data from this fragment's own
 * arguments.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.views.afterTextChangedWithPreviousState
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.hideKeyboardOnOk
import ru.dortavo.smarthome.core.utils.android.views.setTextWithSelection
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.databinding.FragmentDaichiEnterPasswordBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DaichiEnterPasswordFragment : BaseFragment<DaichiEnterPasswordViewModel>(
    DaichiEnterPasswordViewModel::class,
    R.layout.fragment_daichi_enter_password
) {
    private val binding: FragmentDaichiEnterPasswordBinding by viewBinding(FragmentDaichiEnterPasswordBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustResize()
        with(binding) {
            // The name field only exists for a new network, but edits are forwarded whenever they
            // happen.
            inputDaichiEnterWifiName.doAfterTextChanged { text ->
                viewModel.takeName(text?.toString().orEmpty())
            }

            inputDaichiEnterPassword.editText.afterTextChangedWithPreviousState { text, state ->
                val newState = viewModel.takePassword(text.toStringOrEmpty(), state)
                if (newState != null) {
                    // If rewriting the field triggers this listener again, the restored text was
                    // accepted earlier and so has no Cyrillic. takePassword then returns null,
                    // which ends the cycle.
                    inputDaichiEnterPassword.editText.setTextWithSelection(newState.text, newState.selection)
                }
            }
            inputDaichiEnterPassword.editText.hideKeyboardOnOk()
            // A single-click guard keeps a fast double tap from calling nextStep twice, which
            // would close the screen twice.
            btnDaichiEnterPasswordNext.setOnSingleClickListener {
                viewModel.nextStep()
            }
        }
        viewModel.state.collectOnStart { state ->
            if (state.isNewWifi) {
                binding.daichiWifiNameGroup.hide()
                binding.inputDaichiEnterWifiName.show()
            } else {
                binding.daichiWifiNameGroup.show()
                binding.inputDaichiEnterWifiName.hide()
                binding.tvDaichiEnterPasswordNetworkName.text = state.name
                binding.ivDaichiEnterPasswordLock.isVisible = state.isSecure
            }
            binding.inputDaichiEnterPassword.bottomLabel = state.bottomLabel
            binding.inputDaichiEnterPassword.state = state.inputState
            configureNextButton(binding, state)
        }
    }

    override fun handleArguments() {
        // The request code is read from the parent fragment's arguments, not this fragment's.
        viewModel.getRequestCode(parentFragment?.arguments)
        viewModel.takeArguments(arguments)
    }

    private fun configureNextButton(binding: FragmentDaichiEnterPasswordBinding, state: DaichiEnterPasswordUi) {
        // The loader and the enabled flag are set separately, so a loading button can still be
        // enabled if both fields are filled.
        if (state.isLoading) binding.btnDaichiEnterPasswordNext.enableLoader() else binding.btnDaichiEnterPasswordNext.disableLoader()
        binding.btnDaichiEnterPasswordNext.isEnabled = state.isNextButtonEnabled()
    }
}
