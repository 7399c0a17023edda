/*
 * Declares what the devices feature offers the rest of the app: screens to navigate to, given as
 * Cicerone SupportAppScreen factories or AppScreen properties, and ready objects such as
 * repositories, a use case, the call controller, an image preloader and UI holders.
 * DevicesComponentHolder.create returns the Dagger-built DevicesComponent under this type, so
 * callers reach these members through that holder.
 */
package ru.dortavo.smarthome.features.devices

import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.WifiRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface DevicesApi {

    fun applyDeviceLocationScreen(): SupportAppScreen

    fun device(
        device: DeviceWithRelations,
        name: String
    ): SupportAppScreen

    /**
     * roomId and roomName are nullable, so callers may open this screen without a room. The flow
     * argument takes a DevicesScreens.Flow value, such as zigbeeConnectFlow below.
     */
    fun deviceRooms(
        deviceType: Int,
        deviceId: String,
        roomId: String?,
        roomName: String?,
        locationId: String,
        flow: DevicesScreens.Flow
    ): SupportAppScreen

    fun dsrHubFlow(): SupportAppScreen

    /**
     * Unlike the factories above, this is a property holding an AppScreen.
     * DevicesDependencies.ExternalScreens declares a separate currentLocationDevicesScreen
     * function that returns a SupportAppScreen.
     */
    val currentLocationDevicesScreen: AppScreen

    val chooseDeviceCategoryScreen: AppScreen

    fun partnerAccountIntegrationFlow(isPartner: Boolean): SupportAppScreen

    val callController: TelecomCallStateController

    val zigbeeConnectFlow: DevicesScreens.Flow

    val climateDevicesContentHolder: ClimateDevicesContentHolder

    val deviceImagePreloader: DeviceImagePreloader

    val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper

    val devicesRepository: DevicesRepository

    val doorOpenerRepository: DoorOpenerRepository

    val doorOpenerCallRepository: DoorOpenerCallRepository

    val wifiRepository: WifiRepository

    val integrationRepository: IntegrationRepository

    val updatePushTokenAtLandedexUseCase: UpdatePushTokenAtLandedexUseCase
}
