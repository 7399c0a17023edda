/*
 * Backs a single device screen by delegating content and sync state to the injected
 * DeviceInfoHolder, so the holder is the one place the device model lives. obtainArguments must
 * run first: it reads the DeviceInfoUi parcelable from the "data" argument into the holder and
 * starts collecting errors. Only after that can deviceInfo, goBack and onSettingsClick rely on the
 * holder's device. Navigation goes through the router inherited from BaseViewModel.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.content.errors
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class DeviceViewModel @Inject constructor(
    private val deviceInfoHolder: DeviceInfoHolder,
    private val resources: ResourcesProvider,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val devicesRepository: DevicesRepository,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel(), ContentHolder<DeviceInfoUi> by deviceInfoHolder, Sync<Unit> by deviceInfoHolder {

    /**
     * Reads through to the holder, so it only has a value after obtainArguments has stored one.
     */
    val deviceInfo: DeviceInfoUi
        get() = deviceInfoHolder.deviceInfo

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Throws IllegalArgumentException when the screen was opened without an arguments bundle.
        val deviceInfoUi = requireNotNull(arguments).let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the class-typed overload is used; older versions fall back
                // to the deprecated reified call.
                args.getParcelable("data", DeviceInfoUi::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<DeviceInfoUi>("data")
            }
        }
        // Fails fast if the bundle has no "data" entry or it cannot be read as DeviceInfoUi.
        deviceInfoHolder.deviceInfo = requireNotNull(deviceInfoUi)

        // For every emitted error, calls showError with the resources provider; a
        // HttpNotFoundException also calls close() first.
        state.errors().safeCollect {
            if (it is SmartHomeExceptions.HttpNotFoundException) close()
            showError(resources)
        }
    }

    /**
     * Thermohead devices go back to the screen from currentLocationDevicesScreen() through backTo;
     * all other devices pop a single screen.
     */
    fun goBack() {
        if (deviceInfoHolder.isThermohead) {
            router.backTo(externalScreens.currentLocationDevicesScreen())
        } else {
            router.back()
        }
    }

    /**
     * Maps the device type to a common type through the repository, opens Settings for the device
     * id, then tracks the tap event, with its name, screen and label all derived from that common
     * type.
     */
    fun onSettingsClick() {
        with(devicesRepository) {
            val type = getCommonType(deviceInfo.type)
            router.navigateTo(DevicesScreens.Settings(deviceInfo.id))
            analyticsEventTracker.trackEvent(
                "vidzhety",
                "nastroiki",
                "element_tap",
                null,
                deviceAnalyticsEventMapper.deviceEventName(
                    type,
                    EventCategory.VIDZHETY_TAP_NASTROIKI
                ),
                deviceAnalyticsEventMapper.checkScreenName(type),
                eventContent = deviceAnalyticsEventMapper.deviceEventLabel(type, Devices.DEVICE)
            )
        }
    }
}
