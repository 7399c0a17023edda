/*
 * Form where the user confirms or types the Wi-Fi SSID and password, and picks whether to remember
 * them. Every widget listener sends user input to TuyaWifiSsidViewModel. Each state emission
 * redraws all of the widgets from TuyaWifiSsidUi. isAutoWifiAvailable decides whether the SSID
 * shows as a typed input or as a dropdown. updateText writes text only when it differs, so
 * redrawing doesn't keep resetting the field while the user types.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.view.isVisible

import ru.telvolin.design.DropdownState
import ru.telvolin.design.Input
import ru.telvolin.design.InputState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentTuyaWifiSsidBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class TuyaWifiSsidFragment : BaseFragment<TuyaWifiSsidViewModel>(
    viewModelClass = TuyaWifiSsidViewModel::class,
    layoutId = R.layout.fragment_tuya_wifi_ssid,
) {

    private val binding: FragmentTuyaWifiSsidBinding by viewBinding(FragmentTuyaWifiSsidBinding::class.java)

    /**
     * A one-item list that is reused; its single slot is overwritten with the current SSID on each
     * state.
     */
    private val dropDownItems: MutableList<String> = arrayListOf("")

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustResize()

        binding.inputSsid.doAfterTextChanged {
            // Text set while the field has no focus, such as by configureInputSsid, is not sent
            // back to the view model.
            if (binding.inputSsid.hasFocus()) {
                viewModel.takeSsid(it?.toString().orEmpty())
            }
        }

        binding.inputPassword.doAfterTextChanged {
            // There is no focus check here; updateText skips equal text, which stops the same
            // value from bouncing back and forth.
            viewModel.takePassword(it?.toString().orEmpty())
        }

        binding.dropDownSsid.dropdownButton.setOnSingleClickListener {
            viewModel.showWifiList()
        }

        binding.cbRemember.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            viewModel.needRememberPassword(isChecked)
        }

        binding.btnNext.setOnSingleClickListener {
            viewModel.nextStep()
        }

        // Every emission sets up all five widget groups again from the full state.
        collectOnStart(viewModel.state) { ui: TuyaWifiSsidUi ->
            configureInputSsid(binding = binding, ui = ui)
            configureDropDown(binding = binding, ui = ui)
            configureInputPassword(binding = binding, ui = ui)
            configureNextButton(binding = binding, ui = ui)
            configureFrequencyDescription(binding = binding, ui = ui)
        }
    }

    private fun configureInputSsid(binding: FragmentTuyaWifiSsidBinding, ui: TuyaWifiSsidUi) {
        // The input and the dropdown are never visible together; isAutoWifiAvailable picks one of
        // them.
        binding.inputSsid.isVisible = !ui.isAutoWifiAvailable
        binding.inputSsid.updateText(newText = ui.ssid)
        // A blank error clears both the label and the error state; a non-blank one, for example
        // "Enter SSID", is shown with InputState.ERROR.
        if (ui.ssidError.isBlank()) {
            binding.inputSsid.bottomLabel = ""
            binding.inputSsid.state = InputState.NONE
        } else {
            binding.inputSsid.bottomLabel = ui.ssidError
            binding.inputSsid.state = InputState.ERROR
        }
    }

    private fun configureDropDown(binding: FragmentTuyaWifiSsidBinding, ui: TuyaWifiSsidUi) {
        binding.dropDownSsid.isVisible = ui.isAutoWifiAvailable
        // The dropdown only ever lists the current SSID; for example, ssid "Home" gives the items
        // ["Home"].
        dropDownItems[0] = ui.ssid
        binding.dropDownSsid.items = dropDownItems
        if (ui.ssidError.isBlank()) {
            binding.dropDownSsid.bottomLabel = ""
            binding.dropDownSsid.state = DropdownState.NONE
        } else {
            binding.dropDownSsid.bottomLabel = ui.ssidError
            binding.dropDownSsid.state = DropdownState.ERROR
        }
    }

    private fun configureInputPassword(binding: FragmentTuyaWifiSsidBinding, ui: TuyaWifiSsidUi) {
        binding.inputPassword.updateText(newText = ui.password)
        // Setting isChecked calls the change listener only when the value actually changes, so
        // drawing the same value does not call needRememberPassword again.
        binding.cbRemember.isChecked = ui.needRememberWifi
    }

    private fun configureNextButton(binding: FragmentTuyaWifiSsidBinding, ui: TuyaWifiSsidUi) {
        if (ui.isLoading) {
            binding.btnNext.enableLoader()
        } else {
            binding.btnNext.disableLoader()
        }
        // Whether the button is enabled comes entirely from the state's isNextButtonEnabled,
        // whether or not it is loading.
        binding.btnNext.isEnabled = ui.isNextButtonEnabled()
    }

    private fun configureFrequencyDescription(binding: FragmentTuyaWifiSsidBinding, ui: TuyaWifiSsidUi) {
        binding.tvText.setText(ui.frequencyDescription)
    }

    /**
     * Examples: text "abc" with newText "" is cleared through editText; "abc" with "abc" is left
     * alone, which keeps the cursor in place; "ab" with "abc" sets "abc".
     */
    private fun Input.updateText(newText: String) {
        if (newText.isBlank() && this.text.isNotBlank()) {
            editText.setText("", TextView.BufferType.EDITABLE)
        } else if (newText != this.text) {
            this.text = newText
        }
    }
}
