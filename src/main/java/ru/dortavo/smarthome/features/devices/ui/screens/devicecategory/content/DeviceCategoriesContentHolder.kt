/*
 * Supplies the device-category list and sends a tap on a category to the matching connection flow.
 * content turns each emission of the tracked categories into Groupie groups and hands
 * connectDevice to every item as its click callback. syncContent refreshes the categories and
 * caches the current location's gateway id, which connectDevice reads later. Until a sync has
 * stored a gateway id, a Zigbee tap shows a modal asking for a gateway instead of opening the
 * pairing flow. Every tap also sends an analytics event, whether or not a screen was opened.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content

import android.graphics.drawable.Drawable

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.BlueDevScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeConnectScreens
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * Delegates ResourcesProvider to the injected instance, so getString and getDrawable in
 * needGatewayScreen resolve through it.
 */
class DeviceCategoriesContentHolder @Inject constructor(
    private val router: Router,
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val trackAvailableDeviceCategoriesUseCase: TrackAvailableDeviceCategoriesUseCase,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val imageLoader: ImageLoader,
    private val appConfig: AppConfig,
    private val connectionInfoProvider: ConnectionInfoProvider,
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * Null until syncContent finds a gateway for the current location, and set back to null
     * whenever a later sync finds none.
     */
    private var gatewayId: String? = null

    /**
     * A getter, so each read builds a new mapped flow over a fresh call to the use case rather
     * than sharing one stream.
     */
    override val content: Flow<List<Group>> get() =
        trackAvailableDeviceCategoriesUseCase().map { deviceCategories ->
            deviceCategories.map { deviceCategory ->
                if (deviceCategory.isTop) {
                    // Top categories get the double-category item and all others the single one;
                    // both receive the same connectDevice reference as the tap handler.
                    deviceCategory.toDeviceDoubleCategoryUi(appConfig, ::connectDevice, imageLoader)
                } else {
                    deviceCategory.toDeviceCategoryUi(appConfig, ::connectDevice, imageLoader)
                }
            }
        }

    /**
     * force is ignored, so every call syncs categories and the location.
     */
    override suspend fun syncContent(force: Boolean) {
        devicesRepository.syncDeviceCategories()

        // With no current location an empty id is passed, and whatever syncLocation returns for it
        // decides gatewayId.
        val locationId = locationsRepository.currentLocationId.orEmpty()
        // A null result at any step of the chain clears gatewayId, so Zigbee taps then fall back
        // to the gateway modal.
        gatewayId = locationsRepository.syncLocation(locationId)?.location?.gatewayId
    }

    suspend fun preloadConnectionInfo() {
        connectionInfoProvider.preloadConnectionInfo()
    }

    /**
     * Picks the target screen from the raw type code and then logs the tap. A code that matches no
     * branch opens nothing, yet the analytics event below still fires.
     */
    private fun connectDevice(typeDev: Int) {
        when (typeDev) {
            Device.KnownDeviceType.TEMPERATURE_PRESSURE_SENSOR_ZIGBEE.code,
            Device.KnownDeviceType.LEAK_SENSOR_ZIGBEE.code,
            Device.KnownDeviceType.OPEN_SENSOR_ZIGBEE.code,
            Device.KnownDeviceType.MOTION_SENSOR_ZIGBEE.code,
            Device.KnownDeviceType.SMOKE_SENSOR_ZIGBEE.code,
            Device.KnownDeviceType.LAMP_ZIGBEE.code,
            Device.KnownDeviceType.SOCKET_ZIGBEE.code,
            Device.KnownDeviceType.GAS_SENSOR_ZIGBEE.code,
            Device.KnownDeviceType.THERMOHEAD_ZIGBEE.code,
            -> {
                // Zigbee devices can only be connected through a gateway
                router.navigateTo(
                    gatewayId?.let {
                        // Builds the Zigbee pairing screen from the cached gateway id; with no id
                        // the tap opens the modal from needGatewayScreen instead.
                        ZigbeeConnectScreens.Connect(typeDev, it)
                    } ?: needGatewayScreen()
                )

            }

            // Reads the current location id at tap time and passes an empty string when none is
            // set, unlike the Zigbee path, which uses the id cached at sync.
            Device.KnownDeviceType.ROUTER.code -> {
                router.navigateTo(
                    RouterConnectScreens.RouterInstruction(typeDev, locationsRepository.currentLocationId.orEmpty())
                )
            }

            // Each camera code maps to its own CameraType, and the external camera flow is the
            // same for all of them.
            Device.KnownDeviceType.CAMERA_LANDEDEX.code -> {
                router.navigateTo(externalScreens.cameraFlow(CameraType.MTS_LANDEDEX))
            }

            Device.KnownDeviceType.CAMERA_BACKEND.code -> {
                router.navigateTo(externalScreens.cameraFlow(CameraType.MTS_BACKEND_AI))
            }

            Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code -> {
                router.navigateTo(externalScreens.cameraFlow(CameraType.LEG_ZENTARIX))
            }

            Device.KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code -> {
                router.navigateTo(externalScreens.cameraFlow(CameraType.BATTERY_LANDEDEX))
            }

            Device.KnownDeviceType.CAMERA_BATTERY_BACKEND.code -> {
                router.navigateTo(externalScreens.cameraFlow(CameraType.BATTERY_BACKEND_AI))
            }

            Device.KnownDeviceType.CAMERA_PTZ_BACKEND.code -> {
                router.navigateTo(externalScreens.cameraFlow(CameraType.PTZ_BACKEND_AI))
            }

            Device.KnownDeviceType.DSR_HUB.code -> {
                router.navigateTo(
                    DsrHubScreens.DsrHubInstruction(DsrHubScreens.DsrHubInstruction.ScreenType.Start)
                )
            }

            // The humidifier and conditioner branches open the same screen and differ only in the
            // code they pass.
            Device.KnownDeviceType.HUMIDIFIER_DAICHI.code -> {
                router.navigateTo(DaichiConnectScreens.DeviceConnect(typeDev))
            }

            Device.KnownDeviceType.CONDITIONER_DAICHI.code -> {
                router.navigateTo(DaichiConnectScreens.DeviceConnect(typeDev))
            }

            // Both door opener codes share one branch and pass their own code to the connect
            // screen.
            Device.KnownDeviceType.DOOR_OPENER.code,
            Device.KnownDeviceType.DOOR_OPENER_TARGET.code,
            -> {
                router.navigateTo(BlueDevScreens.Connect(typeDev))
            }
        }
        // Runs after the when block for every code, so the analytics event is tracked even when no
        // screen was opened.
        val type = devicesRepository.getCommonType(typeDev)
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            deviceAnalyticsEventMapper.deviceEventLabel(type, Devices.DEVICE),
            "button_tap",
            null,
            deviceAnalyticsEventMapper.deviceEventName(type, EventCategory.DOB_USTROISTVA_TAP),
            "/dobavit_ustroistva",
        )
    }

    /**
     * Builds a new modal on each call, with its text and icon taken from resources. Its OK action
     * has an empty body.
     */
    private fun needGatewayScreen(): SimpleModalScreen = SimpleModalScreen(
        getString(R.string.zigbee_connect_gateway_title),
        getString(R.string.zigbee_connect_gateway_text),
        getDrawable(R.drawable.ic_mts_gateway_title),
        ActionUi(getString(R.string.device_ok)) {},
    )
}
