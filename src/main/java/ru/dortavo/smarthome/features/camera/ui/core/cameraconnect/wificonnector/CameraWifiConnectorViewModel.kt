/*
 * Drives the camera Wi-Fi setup form: it holds the network name and password fields, the list of
 * nearby networks and a flag that opens or closes that list, each exposed as a flow for the
 * screen. obtainArguments must run before sync, because sync reads forceManual. sync fills the
 * name field from the phone's current network when automatic mode is allowed, and then starts a
 * scan. Scan results become clickable rows; a picked row or typed text rebuilds the form state
 * through refreshSsid, refreshPassword or onWifiUpdate. Most updates run in viewModelScope and
 * wrap their work in runCatching, so a thrown error becomes a failed state.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.xwray.groupie.Group

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.model.WifiPasswordUi
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.model.WifiSsidUi
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.model.WifiStateUi
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.wifilist.SimpleTextUi
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.ScanWifiResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.WifiPermissionsResult

import timber.log.Timber

class CameraWifiConnectorViewModel @Inject constructor(
    private val context: Context,
    featureToggle: FeatureToggle,
    connectionInfoProvider: ConnectionInfoProvider,
    resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens
) : BaseCameraByConnectionInfoViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens) {

    /**
     * Starts from a state built with true and holds the scanned network rows once a scan succeeds;
     * syncWifiList returns to this starting state only while no rows are held.
     */
    private val _wifiList: MutableStateFlow<ContentState<List<Group>>> = MutableStateFlow(ContentState(true))
    val wifiList: Flow<ContentState<List<Group>>>
        get() = _wifiList

    private val _wifiUiState: MutableStateFlow<ContentState<WifiStateUi>> = MutableStateFlow(ContentState(true))
    val wifiUiState: StateFlow<ContentState<WifiStateUi>>
        get() = _wifiUiState

    /**
     * Null means no pending request; true asks the screen to show the network list and false asks
     * it to close it.
     */
    private val _showWifiListEvent: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val showWifiListEvent: StateFlow<Boolean?>
        get() = _showWifiListEvent

    /**
     * True only when manual mode is off and the last explicit permission or current-network check
     * succeeded; the fields copy it into withSelection.
     */
    private var autoAvailable: Boolean = false

    /**
     * Reading this before obtainArguments has set it throws, since it is a notNull delegate.
     */
    private var forceManual: Boolean by Delegates.notNull()

    override fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep? {
        return connectionInfo.stepWifiConnectionSettings
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null bundle gives true, but a bundle without the key gives false, because
        // Bundle.getBoolean defaults to false.
        forceManual = arguments?.getBoolean("IS_MANUAL_WIFI_CONNECT") ?: true
    }

    fun sync(wifiManager: WifiManagerApi) {
        // Once the form has content, it keeps the typed name and only passes a new auto flag,
        // which needs manual mode off and granted permissions.
        if (_wifiUiState.value.content != null) {
            refreshSsid(
                ssid = _wifiUiState.value.content?.ssidField?.ssid,
                setAutoAvailable = !forceManual && wifiManager.checkPermissions(context) == WifiPermissionsResult.Granted
            )
            return
        }

        // In manual mode the current network is never read, and the name field starts empty
        // without selection.
        if (forceManual) {
            refreshSsid(
                ssid = EMPTY,
                setAutoAvailable = false
            )
            return
        }

        // The scan is only started after the current network name has been read, so the list is
        // loaded only when automatic mode works.
        wifiManager.scanCurrentSsid  (context) { currentSsidState ->
            when (currentSsidState) {
                is CurrentSsidResult.Success -> {
                    refreshSsid(
                        ssid = currentSsidState.ssid,
                        setAutoAvailable = true
                    )
                    syncWifiList(wifiManager)
                }
                else -> {
                    refreshSsid(
                        ssid = EMPTY,
                        setAutoAvailable = false
                    )
                }
            }
        }
    }

    fun syncWifiList(wifiManager: WifiManagerApi) {
        // Keeping rows that are already shown lets a rescan update the list without it flashing
        // back to the starting state.
        if (_wifiList.value.content.isNullOrEmpty()) {
            _wifiList.value = ContentState(true)
        }
        wifiManager.scanWifi(context) { permissionsState ->
            onChangedWifiListState(permissionsState)
        }
    }

    fun updateShowWifiListEvent(show: Boolean?) {
        _showWifiListEvent.value = show
    }

    private fun onChangedWifiListState(permissionsState: ScanWifiResult) {
        when (permissionsState) {
            is ScanWifiResult.Success -> onScanResultRefreshed(permissionsState.data)
            is ScanWifiResult.Error -> onScanResultFail(permissionsState.t)
        }
    }

    /**
     * The default null keeps autoAvailable as it is, which is what happens when the field's
     * onTextChanged passes only the text.
     */
    private fun refreshSsid(ssid: String?, setAutoAvailable: Boolean? = null) {
        viewModelScope.launch {
            val ssidField = _wifiUiState.value.content?.ssidField
            val passwordField = _wifiUiState.value.content?.passwordField
            // An unchanged name leaves the state alone, so echoed text does not rebuild the fields
            // or reset the auto flag.
            if (ssid == ssidField?.ssid) return@launch
            // Example: forceManual false and a true argument give autoAvailable true; with
            // forceManual true it stays false whatever is passed.
            setAutoAvailable?.also {
                autoAvailable = !forceManual && it
            }
            _wifiUiState.value = runCatching {
                val finalSsidField = ssidField?.copy(ssid = ssid, withSelection = autoAvailable) ?: WifiSsidUi(
                    ssid = ssid,
                    withSelection = autoAvailable,
                    onTextChanged = ::refreshSsid,
                    showWifiList = { _showWifiListEvent.value = true }
                )
                val finalPasswordField = passwordField ?: WifiPasswordUi(EMPTY, ::refreshPassword)
                // Valid only when both name and stored password are non-empty; for example, name
                // "Home" with password "" gives false.
                WifiStateUi(
                    validated = !ssid.isNullOrEmpty() && !passwordField?.password.isNullOrEmpty(),
                    ssidField = finalSsidField,
                    passwordField = finalPasswordField
                )
            }.onFailure { if (it is CancellationException) throw it }.asState()
        }
    }

    /**
     * The rows already shown are kept next to the error; a missing throwable becomes an Exception
     * with INTERNAL_ERROR as its message.
     */
    private fun onScanResultFail(t: Throwable? = null) {
        _wifiList.value = _wifiList.value.copy(
            error = t ?: Exception(INTERNAL_ERROR),
            content = _wifiList.value.content
        )
    }

    private fun refreshPassword(text: String) {
        viewModelScope.launch {
            val ssidField = _wifiUiState.value.content?.ssidField
            val passwordField = _wifiUiState.value.content?.passwordField
            // Same text as stored means no rebuild, matching the check in refreshSsid.
            if (text == passwordField?.password) return@launch
            _wifiUiState.value = runCatching {
                val finalPasswordField = passwordField?.copy(password = text)
                // Example: name "Home" with text "pw" gives validated true, while an empty name
                // gives false whatever the text is.
                WifiStateUi(
                    validated = !ssidField?.ssid.isNullOrEmpty() && text.isNotEmpty(),
                    ssidField = ssidField,
                    passwordField = finalPasswordField
                )
            }.onFailure { if (it is CancellationException) throw it }.asState()
        }
    }

    private fun onScanResultRefreshed(
        results: List<ScanResult>
    ) {
        Timber.d(results.map { it.SSID }.toString())
        viewModelScope.launch {
            _wifiList.value = runCatching {
                // Empty names are dropped and quote marks removed, so "\"Home\"" becomes Home; a
                // null SSID throws here, and runCatching turns the whole list into a failed state.
                results.mapNotNull { it.SSID!!.takeIf { ssid -> ssid.isNotEmpty() }?.replace("\"", "") }
                .map {
                    SimpleTextUi(
                        text = it,
                        onClick = ::onWifiUpdate
                    )
                }
            }.onFailure { if (it is CancellationException) throw it }.asState()
        }
    }

    /**
     * Picking a row replaces the whole form: the name is set, the password is cleared to null and
     * validated stays false until a password is typed.
     */
    private fun onWifiUpdate(ssid: String?) {
        viewModelScope.launch {
            // Closes the list first so the screen hides it as soon as a row is chosen.
            updateShowWifiListEvent(false)
            Timber.d(ssid)
            _wifiUiState.value = runCatching {
                WifiStateUi(
                    validated = false,
                    ssidField = WifiSsidUi(
                        ssid = ssid,
                        withSelection = autoAvailable,
                        onTextChanged = ::refreshSsid,
                        showWifiList = { _showWifiListEvent.value = true }
                    ),
                    passwordField = WifiPasswordUi(password = null, onTextChanged = ::refreshPassword)
                )
            }.onFailure { if (it is CancellationException) throw it }.asState()
            Timber.d(_wifiUiState.value.toString())
        }
    }

    /**
     * Runs synchronously and changes only the password, leaving the name, the validated flag and
     * the error as they were.
     */
    fun clearPassword() {
        _wifiUiState.value = _wifiUiState.value.copy(
            content = _wifiUiState.value.content?.copy(
                passwordField = _wifiUiState.value.content?.passwordField?.copy(password = null)
            )
        )
    }

    companion object {
        /**
         * Used as the message when a failed scan gives no throwable.
         */
        const val INTERNAL_ERROR: String = "Internal error"
        const val EMPTY: String = ""
    }
}
