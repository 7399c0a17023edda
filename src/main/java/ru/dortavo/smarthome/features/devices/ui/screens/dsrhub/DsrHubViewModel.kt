/*
 * Loads one hub's info and exposes it as a state flow that starts as null. obtainArguments reads
 * the device id from the "id" argument and starts the load. A non-null result becomes Success,
 * while a null result or a failure becomes Error. showSettings and onNoConnectionInfoRequested
 * navigate to settings or to a no-connection modal, and unqualified string and drawable lookups
 * are delegated to resourcesProvider.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub

import android.graphics.drawable.Drawable
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class DsrHubViewModel @Inject constructor(
    private val dsrHubInfoUseCase: DsrHubInfoUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val appConfig: AppConfig,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Set only in obtainArguments; while it is null, showSettings does nothing.
     */
    private var deviceId: String? = null
    private val _ui: MutableStateFlow<DsrHubUiState?> = MutableStateFlow(null)
    /**
     * Exposed as a read-only Flow so that only this class writes the state.
     */
    val ui: Flow<DsrHubUiState?> = _ui

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // If the bundle is null or has no "id" key, deviceId stays null, and null is still passed
        // to getInfo.
        deviceId = arguments?.getString("id")

        // runCatching drops any exception thrown while starting the launch, and in that case the
        // state stays null.
        runCatching {
            launchSuspendCatching(
                action = { dsrHubInfoUseCase.getInfo(deviceId = deviceId) },
                onSuccess = { info ->
                    if (info != null) {
                        // A null name or room name becomes an empty string, and the category icon
                        // path is passed through appConfig.formStaticContentUrl.
                        _ui.value = DsrHubUiState.Success(
                            deviceName = info.device.name.orEmpty(),
                            roomName = info.device.roomName.orEmpty(),
                            iconUrl = appConfig.formStaticContentUrl(info.category.icon),
                            isOnline = info.device.isOnline,
                        )
                        // An offline hub immediately explains the missing connection
                        if (!info.device.isOnline) {
                            // This runs after the state is set, on every load that returns an
                            // offline hub.
                            onNoConnectionInfoRequested()
                        }
                    } else {
                        _ui.value = DsrHubUiState.Error
                    }
                },
                onFailure = {
                    _ui.value = DsrHubUiState.Error
                },
            )
        }
    }

    /**
     * Returns null without navigating when no device id was given.
     */
    fun showSettings() = deviceId?.let { deviceId -> navigateTo(DevicesScreens.Settings(deviceId)) }

    fun onNoConnectionInfoRequested() {
        // The primary action gets no click handler. The secondary action replaces the current
        // screen with the external help screen.
        val modal = SimpleModalScreen(
            title = resourcesProvider.getString(R.string.dsr_hub_no_connection),
            message = getString(R.string.dsr_hub_no_connection_message),
            drawable = getDrawable(R.drawable.ic_no_connection),
            primaryAction = ActionUi(title = getString(R.string.understood)),
            secondaryAction = ActionUi(
                title = getString(R.string.help_reference),
                onClick = { router.replaceScreen(externalScreens.helpScreen()) },
            )
        )
        navigateTo(modal)
    }
}
