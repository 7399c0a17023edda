/*
 * Drives the Tuya Wi-Fi step, where the user picks a network name and password before moving on to
 * the hub QR instructions. Every change to the UI goes through pushState. It validates the network
 * with TuyaWifiValidator and, when the network changes, reloads that network's stored password and
 * remember flag from WifiRepository. obtainArguments must run first, because it fills args and the
 * initial state. nextStep saves the settings and then navigates using the current ssid and
 * password.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid

import android.os.Build
import android.os.Bundle

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.WifiRepository
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.WifiInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.TuyaConnectScreens

class TuyaWifiSsidViewModel @Inject constructor(
    private val wifiRepository: WifiRepository,
    private val tuyaWifiValidator: TuyaWifiValidator,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * This is the only source of UI state, and it is written only inside pushState's coroutine.
     */
    private val _state = MutableStateFlow(TuyaWifiSsidUi.EMPTY)
    val state: StateFlow<TuyaWifiSsidUi> = _state

    /**
     * This is set by obtainArguments, and reading it before then throws.
     */
    private lateinit var args: TuyaConnectScreens.TuyaWifiSsid.Args

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", TuyaConnectScreens.TuyaWifiSsid.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<TuyaConnectScreens.TuyaWifiSsid.Args>("data")
            }
        } ?: run {
            // Without arguments, the screen shows an error and goes back, leaving the state at
            // EMPTY.
            showError(resourcesProvider, router::back)
            return
        }
        // The hub's display name is inserted into the hint text shown under the SSID field.
        val subtitle = getString(R.string.tuya_wifi_ssid_text, getString(R.string.dsr_hub))
        pushState { copy(
            ssid = args.ssidResult.ssid,
            frequencyMHz = args.ssidResult.frequencyMHz,
            isAutoWifiAvailable = args.isAutoWifiAvailable,
            frequencyDescription = subtitle
        ) }
    }

    fun takeSsid(ssid: String) {
        // A typed name has no known band, so the frequency is reset to 0, the validator's unknown
        // value. This lets the validator fall back to a band it remembered for that name.
        pushState { copy(ssid = ssid, frequencyMHz = 0) }
    }

    fun takePassword(password: String) {
        pushState { copy(password = password) }
    }
    fun nextStep() {
        // A blank SSID does nothing, so isLoading stays false.
        if (_state.value.ssid.isBlank()) return
        pushState { copy(isLoading = true) }

        launch {
            // A cancellation is rethrown so the coroutine stops; any other failure only shows an
            // error.
            runCatching { saveWifiSettings() }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { showError(resourcesProvider) }
            // This runs whether or not saving succeeded, and uses the password currently held in
            // state.
            navigateToDsrQrInstructionScreen()
            pushState { copy(isLoading = false) }
        }
    }

    fun showWifiList() {
        // Opens the network list and reads its result bundle under the same "data" key as the
        // screen arguments.
        router.startForData(DeviceConnectScreens.WifiList) { bundle ->
            val success = bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", CurrentSsidResult.Success::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<CurrentSsidResult.Success>("data")
                }
            }
            // A null or unreadable result, such as the list being closed without a pick, leaves
            // the state unchanged.
            if (success != null) {
                pushState { copy(ssid = success.ssid, frequencyMHz = success.frequencyMHz) }
            }
        }
    }

    fun needRememberPassword(value: Boolean) {
        pushState { copy(needRememberWifi = value) }
    }

    // Validates the new state; when the network changes, its stored password and remember flag are restored
    private fun pushState(action: TuyaWifiSsidUi.() -> TuyaWifiSsidUi) {
        launch {
            val current = _state.value
            val new = action.invoke(current)
            // Unchanged states are dropped, so no validation or repository read happens for them.
            if (current == new) return@launch

            val error = tuyaWifiValidator.invoke(new.ssid, new.frequencyMHz)
            var password = new.password
            var needRemember = new.needRememberWifi
            if (current.ssid != new.ssid || current.frequencyMHz != new.frequencyMHz) {
                // For example, switching to a network remembered as 5 GHz gives a non-blank error,
                // so the password is cleared instead of loaded.
                password = if (error.isNullOrBlank()) getSavedPassword(new.ssid) else ""
                needRemember = getNeedRememberPassword(new.ssid)
            }
            // A null validator result is stored as an empty error string.
            _state.value = new.copy(password = password, needRememberWifi = needRemember, ssidError = error ?: "")
        }
    }

    private fun getSavedPassword(ssid: String): String = runCatching {
        // Repository failures and missing entries both yield an empty password.
        wifiRepository.getWifiPassword(ssid)
    }.getOrNull() ?: ""

    private fun getNeedRememberPassword(ssid: String): Boolean {
        return runCatching {
            wifiRepository.getNeedRememberPassword(ssid)
        }.getOrNull() ?: false
    }

    private fun saveWifiSettings() = with(wifiRepository) {
        saveNeedRememberPassword(_state.value.ssid, _state.value.needRememberWifi)
        // When remembering is off, null is saved in place of the password.
        saveWifiPassword(_state.value.ssid, if (_state.value.needRememberWifi) _state.value.password else null)
    }

    private fun navigateToDsrQrInstructionScreen() {
        navigateTo(
            DsrHubScreens.DsrHubInstruction(
            DsrHubScreens.DsrHubInstruction.ScreenType.QR(WifiInfo(_state.value.ssid, _state.value.password))
        ))
    }
}
