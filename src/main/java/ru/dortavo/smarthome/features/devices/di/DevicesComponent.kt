/*
 * Builds the devices feature's Dagger graph from the host's DevicesDependencies and from
 * DevicesModule, and serves as the feature's DevicesApi. Dagger-generated code fills in the
 * abstract members. The concrete overrides build navigation screens directly and do not use the
 * graph. Everything marked @PerFeature in the module exists once per instance of this component.
 */
package ru.dortavo.smarthome.features.devices.di

import dagger.Component
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

@Component(
    dependencies = [
        DevicesDependencies::class,
    ],
    modules = [
        DevicesModule::class,
    ],
)
@PerFeature
internal abstract class DevicesComponent : DevicesApi {
    abstract override val devicesRepository: DevicesRepository

    abstract override val climateDevicesContentHolder: ClimateDevicesContentHolder

    abstract override val doorOpenerCallRepository: DoorOpenerCallRepository

    abstract override val callController: TelecomCallStateController

    /**
     * Exposed so callers can obtain these three components from this graph.
     */
    abstract val screenComponent: DevicesScreenComponent

    abstract val serviceComponent: DoorOpenerCallServiceComponent

    abstract val broadcastComponent: DoorOpenerCallBroadcastComponent

    /**
     * These getters have no backing field, so each read evaluates the expression on the right
     * again.
     */
    override val currentLocationDevicesScreen: AppScreen get() = DevicesScreens.CurrentLocationDevice

    override val chooseDeviceCategoryScreen: AppScreen get() = DevicesScreens.ChooseDeviceCategory

    /**
     * Passes every argument unchanged into DeviceRooms.Args; only roomId and roomName may be null.
     */
    override fun deviceRooms(
        deviceType: Int,
        deviceId: String,
        roomId: String?,
        roomName: String?,
        locationId: String,
        flow: DevicesScreens.Flow,
    ): SupportAppScreen = DevicesScreens.DeviceRooms(
        DevicesScreens.DeviceRooms.Args(
            deviceType = deviceType,
            deviceId = deviceId,
            roomId = roomId,
            roomName = roomName,
            locationId = locationId,
            flow = flow,
        ),
    )

    override fun partnerAccountIntegrationFlow(isPartner: Boolean): SupportAppScreen =
        DevicesScreens.ChooseDeviceCategoryWithPartner(isPartner)

    override fun device(
        device: DeviceWithRelations,
        name: String,
    ): SupportAppScreen = DevicesScreens.Device(device, name)

    override fun applyDeviceLocationScreen(): DevicesScreens.NoDeviceLocationScreen =
        DevicesScreens.NoDeviceLocationScreen()

    /**
     * Each read returns the ZIGBEE_CONNECT flow constant; nothing is stored in the component.
     */
    override val zigbeeConnectFlow: DevicesScreens.Flow get() = DevicesScreens.Flow.ZIGBEE_CONNECT

    /**
     * The DSR hub flow always opens on the instruction screen in its Start variant.
     */
    override fun dsrHubFlow(): SupportAppScreen =
        DsrHubScreens.DsrHubInstruction(DsrHubScreens.DsrHubInstruction.ScreenType.Start)
}
