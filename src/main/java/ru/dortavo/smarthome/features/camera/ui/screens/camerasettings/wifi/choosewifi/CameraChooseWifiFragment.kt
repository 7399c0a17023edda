/*
 * Screen where the user sets the Wi-Fi network name and password for a camera and starts the
 * connection. Each edit, dropdown tap, checkbox toggle and connect tap is forwarded to the view
 * model. Every state emission then re-renders the whole screen through the configure steps. Only
 * one of the SSID text input and the SSID dropdown is visible at a time, chosen by
 * `isAutoWifiAvailable`.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi

import android.os.Bundle
import android.view.View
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
import ru.dortavo.smarthome.databinding.FragmentCameraChooseWifiBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraChooseWifiFragment : BaseFragment<CameraChooseWifiViewModel>(
    CameraChooseWifiViewModel::class,
    R.layout.fragment_camera_choose_wifi
) {

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    private val binding by viewBinding(FragmentCameraChooseWifiBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustResize()

        with(binding) {
            // SSID text reaches the view model only while the field has focus, so text changes
            // made without focus are not forwarded.
            chooseWifiInputSsid.doAfterTextChanged { editable ->
                if (chooseWifiInputSsid.hasFocus()) {
                    viewModel.takeSsid(editable?.toString() ?: "")
                }
            }

            // The password is always forwarded. Because the state writes it back, `updateText`
            // must skip equal text, or every render would rewrite the field.
            chooseWifiInputPassword.doAfterTextChanged { editable ->
                viewModel.takePassword(editable?.toString() ?: "")
            }

            chooseWifiDropDownSsid.dropdownButton.setOnSingleClickListener {
                viewModel.showWifiList()
            }

            cbChooseWifiRemember.setOnCheckedChangeListener { _, isChecked ->
                viewModel.needRememberPassword(isChecked)
            }

            btnChooseWifiConnect.setOnSingleClickListener {
                viewModel.connect()
            }

            // Each emission runs all four configure steps, so no view keeps stale values from an
            // earlier state.
            collectOnStart(viewModel.state) { ui ->
                configureInputSsid(ui)
                configureDropDown(ui)
                configureInputPassword(ui)
                configureConnectButton(ui)
            }
        }
    }

    private fun FragmentCameraChooseWifiBinding.configureInputSsid(
        ui: CameraChooseWifiUi
    ) {

        // The input is hidden when the dropdown is shown. A blank `ssidError` clears the label and
        // the error state, and a non-blank one shows it.
        chooseWifiInputSsid.isVisible = !ui.isAutoWifiAvailable
        if (ui.ssidError.isBlank()) {
            chooseWifiInputSsid.bottomLabel = ""
            chooseWifiInputSsid.state = InputState.NONE
        } else {
            chooseWifiInputSsid.bottomLabel = ui.ssidError
            chooseWifiInputSsid.state = InputState.ERROR
        }
    }

    private fun FragmentCameraChooseWifiBinding.configureDropDown(
        ui: CameraChooseWifiUi
    ) {

        chooseWifiDropDownSsid.isVisible = ui.isAutoWifiAvailable
        // The dropdown lists only the current `ssid` as its single item, not `ssidList`.
        chooseWifiDropDownSsid.items = listOf(ui.ssid)
        if (ui.ssidError.isBlank()) {
            chooseWifiDropDownSsid.bottomLabel = ""
            chooseWifiDropDownSsid.state = DropdownState.NONE
        } else {
            chooseWifiDropDownSsid.bottomLabel = ui.ssidError
            chooseWifiDropDownSsid.state = DropdownState.ERROR
        }
    }

    private fun FragmentCameraChooseWifiBinding.configureInputPassword(
        ui: CameraChooseWifiUi
    ) {

        updateText(chooseWifiInputPassword, ui.password)
        cbChooseWifiRemember.isChecked = ui.needRememberWifi
    }

    private fun FragmentCameraChooseWifiBinding.configureConnectButton(
        ui: CameraChooseWifiUi
    ) {

        when {
            // The loader and the enabled flag are set separately, so the button can show the
            // loader while it is enabled.
            ui.isLoading -> btnChooseWifiConnect.enableLoader()
            else ->
                btnChooseWifiConnect.disableLoader()
        }
        btnChooseWifiConnect.isEnabled = ui.isNextButtonEnabled
    }

    /**
     * A blank new value clears a non-blank field through `editText`. Otherwise the text is set
     * only when it differs. For example, state "abc" with field "abc" leaves the field alone, and
     * state "" with field "abc" clears it.
     */
    private fun updateText(input: Input, newText: String) {
        when {
            newText.isBlank() && input.text.isNotBlank() ->
                input.editText.setText("", TextView.BufferType.EDITABLE)
            newText != input.text ->
                input.text = newText
        }
    }
}
