/*
 * Walks a hub through setup as a chain of states held in _state: arguments set a preparation
 * state, a primary-button press starts joining the hub's own Wi-Fi, then the hub's host is found,
 * the hub is sent the home Wi-Fi credentials over HTTP, and the phone polls until it has internet
 * on another network. Each new state value starts its step through getState, so the flow must be
 * collected for anything to progress. Failures show a modal that either restarts from preparation
 * or goes back to the Wi-Fi instruction screen. A primary press in the success state replaces this
 * screen with the hub connection screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.WifiInfo

/**
 * Resource lookups such as getString are delegated to the injected ResourcesProvider.
 */
class DsrAccessPointConnectionViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val dsrHubConnectionUseCase: DsrHubConnectionUseCase,
    private val wifiConnectionManager: WifiConnectionManager,
    private val hostFinder: DsrHostFinder,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private val _state: MutableStateFlow<State?> = MutableStateFlow(null)
    /**
     * Compared by reference, so assigning a fresh instance of the same state type, as the retry
     * action does, runs that step again.
     */
    private var handledState: State? = null

    fun getState(): Flow<State?> {
        // The per-state work runs inside onEach, so it only starts while the flow is collected. A
        // new collector receives the current value, but a state's work runs only once per state.
        return _state.onEach {
            if (it != null && it !== handledState) {
                handledState = it
                onStateChanged(it)
            }
        }
    }

    /**
     * Copied from the navigation arguments; later steps dereference dsrInfo, connectionInfo and
     * locationId with !!, so they throw if obtainArguments found no "data" Args.
     */
    private var dsrInfo: DsrHubInfo? = null
    private var wifiInfo: WifiInfo? = null
    private var connectionInfo: ConnectionInfo? = null
    private var locationId: String? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let {
            // From Android 13 (API 33) the class-typed getParcelable overload is used; older
            // versions use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", DsrHubScreens.DsrAccessPointConnection.Args::class.java)
            } else {
                it.getParcelable<DsrHubScreens.DsrAccessPointConnection.Args>("data")
            }?.let { args ->
                this.dsrInfo = args.dsrInfo
                this.wifiInfo = args.wifiInfo
                this.locationId = args.locationId
                this.connectionInfo = args.connectionInfo
                // Only a successfully read Args object starts the flow; otherwise the state stays
                // null and getState does nothing.
                _state.value = State.PrepareToDsrConnection(this)
            }
        }
    }

    /**
     * Ignored in every state except preparation, where it starts the hub network step, and
     * success, where it leaves for the connection screen.
     */
    fun onPrimaryButtonClicked() {
        when (_state.value) {
            is State.PrepareToDsrConnection -> {
                _state.value = State.WaitingForDsrConnection(this)
            }

            is State.DsrConfigurationSucceed -> {
                navigateToDsrConnect()
            }

            else -> Unit
        }
    }

    /**
     * Only the three middle states start work; preparation and success wait for the user.
     */
    private fun onStateChanged(currentState: State) {
        when (currentState) {
            is State.PrepareToDsrConnection -> Unit
            is State.WaitingForDsrConnection -> connectToDsrHubNetwork()
            is State.ConfigureDsrInternet -> configureDsrHub(currentState.host)
            is State.WaitingForInternetConnection -> waitForInternetConnection()
            is State.DsrConfigurationSucceed -> Unit
        }
    }

    /**
     * Joins the hub network with a 20-second limit, waits 3 seconds, then searches for the host
     * for up to 10 seconds; a failed join stops before the search.
     */
    private fun connectToDsrHubNetwork() {
        launch {
            val connected = wifiConnectionManager.connect(
                dsrInfo!!.ssid,
                dsrInfo!!.password,
                WAIT_FOR_DSR_CONNECTION_SECONDS,
            )

            if (!connected) {
                showConnectToDsrNetworkError()
                return@launch
            }

            delay(DELAY_AFTER_WIFI_CONNECTED)

            val host = hostFinder.findHost(FIND_DSR_HOST_TIMEOUT_SECONDS)

            if (host == null) {
                // The hub network is disconnected before the error modal is shown.
                wifiConnectionManager.disconnect()
                showConnectToDsrNetworkError()
            } else {
                _state.value = State.ConfigureDsrInternet(this@DsrAccessPointConnectionViewModel, host)
            }
        }
    }

    /**
     * Does nothing when wifiInfo is null, leaving the state at ConfigureDsrInternet. Only
     * Result.CONNECTED_TO_WIFI advances; any other result or a thrown exception shows the error
     * that disconnects and goes back.
     */
    private fun configureDsrHub(host: String) {
        wifiInfo?.let {
            launchSuspendCatching(
                onSuccess = {
                    when (it) {
                        DsrHubConnectionUseCase.Result.CONNECTED_TO_WIFI ->
                            _state.value = State.WaitingForInternetConnection(this)

                        else -> showDsrNotConnectedToWifiError()
                    }
                },
                onFailure = {
                    showDsrNotConnectedToWifiError()
                },
                action = {
                    dsrHubConnectionUseCase.configureDsrHubConnection(
                        url = host.buildHostAddress(),
                        wifiSsid = it.ssid,
                        wifiPassword = it.password,
                    )
                },
            )
        }
    }

    private fun String.buildHostAddress(): String {
        return "http://$this/ubus"
    }

    /**
     * Polls every 3 000 ms with no limit and ends only when the manager reports internet and the
     * current SSID does not contain the hub SSID; with hub SSID "Hub", being on "Hub" or "Hub-2"
     * keeps it waiting.
     */
    private fun waitForInternetConnection() {
        launch {
            while (true) {
                val isConnectedToInternet = wifiConnectionManager.isConnectedToInternet

                if (isConnectedToInternet && wifiConnectionManager.currentWifiSsid.contains(dsrInfo!!.ssid).not()) {
                    _state.value = State.DsrConfigurationSucceed(this@DsrAccessPointConnectionViewModel)
                    break
                } else {
                    delay(IS_CONNECTED_TO_INTERNET_DELAY_MS)
                }
            }
        }
    }

    /**
     * Both the repeat button and dismissal assign a new PrepareToDsrConnection, which differs by
     * identity from the handled one, so the screen returns to the preparation step.
     */
    private fun showConnectToDsrNetworkError() {
        navigateTo(
            SimpleModalScreen(
                title = getString(R.string.dsr_hub_waiting_dsr_network_error_title),
                primaryAction = ActionUi(
                    title = getString(R.string.something_went_wrong_repeat),
                    onClick = { _state.value = State.PrepareToDsrConnection(this) },
                ),
                onDismiss = { _state.value = State.PrepareToDsrConnection(this) },
            ),
        )
    }

    /**
     * Disconnects first; both buttons of the modal lead to the same back navigation.
     */
    private fun showDsrNotConnectedToWifiError() {
        wifiConnectionManager.disconnect()
        navigateTo(
            SimpleModalScreen.error(
                this,
                primaryAction = ::showDsrNotConnectedToWifiErrorBackAction,
                singleCancelAction = ::showDsrNotConnectedToWifiErrorBackAction,
            ),
        )
    }

    private fun showDsrNotConnectedToWifiErrorBackAction() {
        // Pops back to the screen whose key belongs to the WiFi instruction screen type.
        router.backTo(DsrHubScreens.DsrHubInstruction.ScreenType.WiFi.screenKey)
    }

    private fun navigateToDsrConnect() {
        // Replaces this screen instead of pushing on top of it.
        router.replaceScreen(
            DsrHubScreens.DsrHubConnection(
                DsrHubScreens.DsrHubConnection.Args(
                    connectionInfo = connectionInfo!!,
                    serialNumber = dsrInfo?.sgwId!!,
                    locationId = locationId!!,
                ),
            ),
        )
    }

    /**
     * The *_SECONDS values go to the manager and host finder; the two Long values are milliseconds
     * for delay.
     */
    companion object {
        const val WAIT_FOR_DSR_CONNECTION_SECONDS = 20
        const val FIND_DSR_HOST_TIMEOUT_SECONDS = 10
        const val DELAY_AFTER_WIFI_CONNECTED = 3_000L
        const val IS_CONNECTED_TO_INTERNET_DELAY_MS = 3_000L
    }
}
