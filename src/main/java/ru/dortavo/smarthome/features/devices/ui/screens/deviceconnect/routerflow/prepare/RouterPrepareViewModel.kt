/*
 * Turns the router connection arguments into the prepare screen state and drives the step that
 * follows it. obtainArguments stores the connection info and location id, then publishes Content
 * or Error. nextStep later reads the stored fields to open the QR code step and log an analytics
 * tap. back returns through the router.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens

class RouterPrepareViewModel @Inject constructor(
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel() {

    /**
     * Set only in obtainArguments; while it is null, nextStep does nothing.
     */
    private var connectionInfo: ConnectionInfo? = null
    private var locationId: String? = null

    /**
     * Starts as null, so collectors see no state until obtainArguments decides between Content and
     * Error.
     */
    private val _state = MutableStateFlow<RouterPrepareUi?>(null)
    val state: Flow<RouterPrepareUi>
        get() = _state.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        val args = arguments?.let {
            // The typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", RouterConnectScreens.RouterPrepare.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<RouterConnectScreens.RouterPrepare.Args>("data")
            }
        }

        connectionInfo = args?.connectionInfo
        locationId = args?.locationId

        // Error covers both missing Args and Args whose connection info has no stepPrepare. In the
        // second case connectionInfo is still stored, so nextStep can navigate even though the
        // error panel is shown. A step without a remote image URL gets an empty string.
        _state.value = args?.connectionInfo?.stepPrepare?.let { stepPrepare ->
            RouterPrepareUi.Content(
                title = stepPrepare.title,
                text = stepPrepare.text,
                textAlign = stepPrepare.textAlign,
                imageUrl = stepPrepare.getRemoteImageUrl() ?: ""
            )
        } ?: RouterPrepareUi.Error
    }

    fun nextStep() {
        // A missing location id becomes an empty string. For example, null args leave locationId
        // null, but they also leave connectionInfo null, so the return on the next line fires
        // before ReadQrCode is built.
        val locationId = locationId.orEmpty()
        val connectionInfo = connectionInfo ?: return
        // Navigation comes first and the analytics event follows. The event name depends on the
        // device type of the stored connection info.
        router.navigateTo(RouterConnectScreens.ReadQrCode(connectionInfo, locationId))
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "dalee",
            "button_tap",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                connectionInfo.deviceType,
                EventCategory.DOB_USTROISTVA_TAP_DALEE
            ),
            "/vtoroy_ekran_dobavit_ustroistvo"
        )
    }

    fun back() {
        router.back()
    }

    /**
     * Uses the same screen path that the tap event in nextStep reports.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/vtoroy_ekran_dobavit_ustroistvo")
    }
}
