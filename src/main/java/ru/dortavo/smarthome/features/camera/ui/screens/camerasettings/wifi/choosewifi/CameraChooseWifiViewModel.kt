/*
 * Drives the screen where a Wi-Fi network and password are chosen for a camera. The screen state
 * starts from the navigation arguments and then follows text input and the network-picker dialog.
 * Every change goes through modify: when the network name changes, it pulls that network's stored
 * password and remember flag from WifiRepository. connect stores the remember choice and the
 * password, then opens the Wi-Fi switch screen. obtainArguments has to supply cameraId, cameraType
 * and the network list before connect or showWifiList can use them.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSwitchWifiScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiArguments
import ru.dortavo.smarthome.features.devices.domain.WifiRepository

/**
 * [BaseViewModel] экрана выбора Wi-Fi сети для камеры.
 */
class CameraChooseWifiViewModel @Inject constructor(
    private val wifiRepository: WifiRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Set only in obtainArguments, and only when arguments were found.
     */
    private var cameraType: CameraType? = null

    /**
     * Holds EMPTY until obtainArguments copies the arguments in.
     */
    private val _state: MutableStateFlow<CameraChooseWifiUi> = MutableStateFlow(CameraChooseWifiUi.EMPTY)

    /**
     * Текущее состояние экрана.
     */
    val state: StateFlow<CameraChooseWifiUi>
        get() = _state

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // Reads the Parcelable stored under the key "data". API 33 and later use the type-safe
        // overload; older versions cast the result of the deprecated call.
        val args = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "data",
                    CameraScreens.CameraSettings.ChooseWifi.Args::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<android.os.Parcelable>("data") as CameraScreens.CameraSettings.ChooseWifi.Args?
            }
        }

        if (args != null) {
            // The ssid differs from the empty starting state, so modify also loads the saved
            // password and remember flag for the network that was passed in.
            _state.modify {
                copy(
                    cameraId = args.cameraId,
                    ssid = args.selectedSsid,
                    isAutoWifiAvailable = args.isAutoWifiAvailable,
                    ssidError = "",
                    ssidList = args.ssidList,
                )
            }
            cameraType = args.cameraType
        } else {
            // Вернуть назад без результата, если аргументов для экрана нет
            showError(resourcesProvider, router::back)
        }
    }

    /**
     * Принимает новый идентификатор сети.
     *
     * @param ssid идентификатор сети.
     */
    fun takeSsid(ssid: String) {
        _state.modify { copy(ssid = ssid) }
    }

    /**
     * Принимает новый пароль от сети.
     *
     * @param password пароль сети.
     */
    fun takePassword(password: String) {
        _state.modify { copy(password = password) }
    }

    /**
     * Подключится к выбранной сети.
     */
    fun connect() {
        // A blank network name does nothing: no loading flag, no save, no navigation.
        if (_state.value.ssid.isBlank()) return

        _state.modify { copy(isLoading = true) }

        // A CancellationException is rethrown so coroutine cancellation is not swallowed. Any
        // other failure shows an error and keeps the user on this screen.
        runCatching {
            with(wifiRepository) {
                saveNeedRememberPassword(_state.value.ssid, _state.value.needRememberWifi)
                // A password is stored only when remembering is on. Otherwise null is stored for
                // this ssid.
                saveWifiPassword(
                    _state.value.ssid,
                    if (_state.value.needRememberWifi) _state.value.password else null,
                )
            }

        }.onFailure { if (it is CancellationException) throw it }
            .onSuccess {
                // The password typed in is passed on to the switch screen even when it is not
                // remembered.
                val arguments = CameraSwitchWifiArguments(
                    cameraId = _state.value.cameraId,
                    ssid = _state.value.ssid,
                    password = _state.value.password,
                    cameraType = cameraType!!,
                )
                router.navigateTo(CameraSwitchWifiScreens.SwitchWifi(arguments))
            }.onFailure { showError(resourcesProvider) }

        // Runs after both success and failure, so the loading flag is always cleared.
        _state.modify { copy(isLoading = false) }
    }

    /**
     * Показывает всплывающее окно с выбором сети.
     */
    fun showWifiList() {
        // The dialog lists ssidList. A returned string under "data" becomes the new ssid, which
        // makes modify load that network's saved data. A null bundle or a missing string leaves
        // the state as it is.
        router.startForData(
            screen = CameraScreens.CameraSettings.WiFiListDialog(
                args = CameraScreens.CameraSettings.WiFiListDialog.Args(_state.value.ssidList),
            ),
        ) { bundle -> bundle?.getString("data")?.let { _state.modify { copy(ssid = it) } } }
    }

    /**
     * Нужно ли включить функцию запоминания пароля.
     *
     * @param value значение.
     */
    fun needRememberPassword(value: Boolean) {
        _state.modify { copy(needRememberWifi = value) }
    }

    // При смене сети подставляет сохранённые для неё пароль и признак запоминания пароля
    private fun MutableStateFlow<CameraChooseWifiUi>.modify(action: CameraChooseWifiUi.() -> CameraChooseWifiUi) {
        launch {
            val currentState = this@modify.value
            val newState = currentState.action()

            // A state equal to the current one is not written back, so repeated identical input
            // causes no reload.
            if (currentState != newState) {
                this@modify.value = newState.copy(
                    password = if (
                        currentState.ssid != newState.ssid &&
                        newState.isAutoWifiAvailable
                    ) {
                        // For example, switching from "A" to "B" with auto Wi-Fi available fills
                        // in B's saved password, or "" if none is stored.
                        getSavedPassword(newState.ssid)
                    } else {
                        newState.password
                    },
                    needRememberWifi = if (currentState.ssid != newState.ssid) {
                        getNeedRememberPassword(newState.ssid)
                    } else {
                        newState.needRememberWifi
                    },
                )
            }
        }
    }

    /**
     * A failed lookup and a missing password both give an empty string.
     */
    private fun getSavedPassword(ssid: String): String = runCatching {
        wifiRepository.getWifiPassword(ssid)
    }.getOrNull().orEmpty()

    /**
     * A failed lookup and a missing value both mean the password is not remembered.
     */
    private fun getNeedRememberPassword(ssid: String): Boolean = runCatching {
        wifiRepository.getNeedRememberPassword(ssid)
    }.getOrNull() ?: false
}
