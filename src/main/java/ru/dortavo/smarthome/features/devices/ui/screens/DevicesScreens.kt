/*
 * Defines the navigation destinations of the devices feature; the navigator asks each screen for
 * its fragment, and the screen builds that fragment and attaches its input. Input is passed in one
 * of two ways: withData with a Parcelable Args class, or withArguments with values under the
 * "data" or "id" keys, which the receiving fragment must read back under the same key. Several
 * screens take a DeviceWithRelations in a secondary constructor and derive their arguments from
 * it. Flow values travel inside DeviceRooms.Args to tell the rooms screen which flow opened it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.Device as DomainDevice
import ru.dortavo.smarthome.features.devices.ui.analytics.AnalyticsChangeElementEvent
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoUi
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoFragment
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.DeviceModePropertyContract
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeItem
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object DevicesScreens {

    enum class Flow {
        DEVICE_SETTINGS,
        ZIGBEE_CONNECT,
        CAMERA_CONNECT,
        APPLY_LOCATION,
    }

    /**
     * A singleton screen with no input; the fragment is created fresh on each getFragment call.
     */
    object ChooseDeviceCategory : AppScreen() {
        override fun getFragment(): Fragment = ChooseDeviceCategoryFragment()
    }

    /**
     * The type must be one of the values allowed by DomainDevice.CommonType; both fields are
     * copied unchanged into Args.
     */
    data class DeviceOfflineScreen(
        val id: String,
        @DomainDevice.CommonType val type: Int
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            DeviceOfflineFragment().withData(Args(id, type))

        @Parcelize
        data class Args(val id: String, val type: Int): Parcelable
    }

    data class RemoveTimer(
        val title: String,
        val timeUntilOff: String
    ) : AppScreen() {
        /**
         * Uses MTSModalPage.TAG as the key when it is non-null; otherwise it falls back to the
         * default key held in screenKey.
         */
        override fun getScreenKey(): String = MTSModalPage.TAG ?: screenKey

        /**
         * The fragment returned is the modal page, not RemoveTimerFragment; the timer fragment is
         * nested inside it, under a forced title with a visible drag handle.
         */
        override fun getFragment(): Fragment = MTSModalPage.Builder()
                .title(title)
                .forceTitle(true)
                .isHandleVisible(true)
                .fragment(RemoveTimerFragment().withArguments {
                    // The remaining time is passed as an already formatted string, not a number.
                    it.putString("data", timeUntilOff)
                })
                .build()
    }

    data class ChooseDeviceCategoryWithPartner(val isPartner: Boolean) : AppScreen() {
        /**
         * The partner flag is stored under the "data" key as a Boolean.
         */
        override fun getFragment(): Fragment = ChooseDeviceCategoryWithPartnerFragment().withArguments {
            it.putBoolean("data", isPartner)
        }
    }

    object CurrentLocationDevice : AppScreen() {
        override fun getFragment(): Fragment = CurrentLocationDevicesFragment()
    }

    /**
     * Extends SupportAppScreen directly rather than AppScreen, so it does not get whatever
     * AppScreen adds.
     */
    data class Device(
        val data: DeviceInfoUi
    ) : SupportAppScreen() {
        /**
         * Builds DeviceInfoUi from the device and display name; the calibration-success flag is
         * false unless a caller sets it.
         */
        constructor(
            device: DeviceWithRelations,
            name: String,
            isNeedShowCalibrationSuccess: Boolean = false
        ) : this(
            DeviceInfoUi(
                device,
                name,
                isNeedShowCalibrationSuccess
            )
        )

        /**
         * The whole DeviceInfoUi goes under "data", so DeviceInfoUi must stay Parcelable.
         */
        override fun getFragment(): Fragment = DeviceFragment().withArguments { it.putParcelable("data", data) }

        /**
         * A smaller argument set holding only id, type and room name; the secondary constructor
         * copies them out of a DeviceInfoUi.
         */
        @Parcelize
        data class DeviceSensorArgs(
            val id: String,
            @DomainDevice.CommonType val type: Int,
            val roomName: String?
        ) : Parcelable {
            constructor(info: DeviceInfoUi) : this(info.id, info.type, info.roomName)
        }

        /**
         * Arguments for the thermohead view: the device id and whether to show the
         * calibration-success state, both copied from DeviceInfoUi.
         */
        @Parcelize
        data class DeviceThermoheadArgs(
            val id: String,
            val isNeedShowCalibrationSuccess: Boolean
        ) : Parcelable {
            constructor(info: DeviceInfoUi) : this(info.id, info.isNeedShowCalibrationSuccess)
        }
    }

    data class Settings(val id: String) : AppScreen() {
        override fun getFragment(): Fragment = DeviceSettingsFragment().withArguments {
            // Unlike most screens here, the value goes under the "id" key rather than "data".
            it.putString("id", id)
        }
    }

    data class DeviceSettingsInfo(
        val type: Int,
        val model: String,
        val serialNumber: String,
        val currentVersion: String,
        val lastVersion: String?,
        val partnerDeviceName: String?,
        val partnerDeviceId: String?
    ) : AppScreen() {
        /**
         * Named arguments map each field onto the Args field of the same name, so reordering the
         * Args declaration cannot swap the strings.
         */
        override fun getFragment(): Fragment = DeviceSettingsInfoFragment().withData(
            Args(
                type = type,
                model = model,
                serialNumber = serialNumber,
                currentVersion = currentVersion,
                lastVersion = lastVersion,
                partnerDeviceName = partnerDeviceName,
                partnerDeviceId = partnerDeviceId
            )
        )

        /**
         * lastVersion and the partner fields may be null; type is restricted to
         * DomainDevice.CommonType values here, though the screen field above carries no such
         * annotation.
         */
        @Parcelize
        data class Args(
            @DomainDevice.CommonType val type: Int,
            val model: String,
            val serialNumber: String,
            val currentVersion: String,
            val lastVersion: String?,
            val partnerDeviceName: String?,
            val partnerDeviceId: String?
        ) : Parcelable
    }

    data class DeviceRooms(val args: Args) : AppScreen() {
        /**
         * Args.locationId is non-null, so a device with a null locationId is given "" through
         * orEmpty(); roomId and roomName stay null when the device has no room.
         */
        constructor(device: DeviceWithRelations, flow: Flow) : this(
            Args(
                device.type,
                device.id,
                device.roomId,
                device.roomName,
                device.locationId.orEmpty(),
                flow
            )
        )

        /**
         * Args is stored under "data" with putParcelable, not through withData.
         */
        override fun getFragment(): Fragment = DeviceRoomsFragment().withArguments { it.putParcelable("data", args) }

        @Parcelize
        data class Args(
            val deviceType: Int,
            val deviceId: String,
            val roomId: String? = null,
            val roomName: String? = null,
            val locationId: String,
            val flow: Flow
        ) : Parcelable
    }

    /**
     * subtitle defaults to "" and maxLines to 1; every AnimatedVerticalSwitcherItem must be
     * Parcelable for Args to be written.
     */
    data class SelectMode(
        val title: String,
        val subtitle: String = "",
        val selectedItemId: Int,
        val items: List<AnimatedVerticalSwitcherItem>,
        val maxLines: Int = 1
    ) : AppScreen() {

        /**
         * Both SelectMode and SelectModeNew open SelectModeFragment, each passing its own Args
         * type.
         */
        override fun getFragment(): Fragment = SelectModeFragment().withData(
            Args(title, subtitle, selectedItemId, items, maxLines)
        )

        @Parcelize
        data class Args(
            val title: String,
            val subtitle: String,
            val selectedItemId: Int,
            val items: List<AnimatedVerticalSwitcherItem>,
            val maxLines: Int
        ) : Parcelable
    }

    data class SelectModeNew(
        val title: String,
        val subtitle: String = "",
        val selectedItemId: Int,
        val items: List<SelectModeItem>,
        val maxLines: Int = 1,
        val contract: DeviceModePropertyContract,
        val screenName: String? = null,
        val changeEventParams: AnalyticsChangeElementEvent? = null
    ) : AppScreen() {
        /**
         * Arguments are positional, so their order must match the Args declaration;
         * changeEventParams lands in Args.changeEvent, and contract, non-null here, becomes
         * nullable in Args.
         */
        override fun getFragment(): Fragment = SelectModeFragment().withData(
            Args(
                title,
                subtitle,
                selectedItemId,
                items,
                maxLines,
                contract,
                screenName,
                changeEventParams
            )
        )

        @Parcelize
        data class Args(
            val title: String,
            val subtitle: String,
            val selectedItemId: Int,
            val items: List<SelectModeItem>,
            val maxLines: Int,
            val contract: DeviceModePropertyContract?,
            val screenName: String?,
            val changeEvent: AnalyticsChangeElementEvent?
        ) : Parcelable
    }

    /**
     * The secondary constructor builds DeviceInfoUi from the device and name only, without the
     * calibration-success flag.
     */
    data class Calibration(val data: DeviceInfoUi) : AppScreen() {
        constructor(device: DeviceWithRelations, name: String) : this(
            DeviceInfoUi(device, name)
        )

        /**
         * Like Device, it passes the DeviceInfoUi under "data".
         */
        override fun getFragment(): Fragment = CalibrationFragment().withArguments { it.putParcelable("data", data) }
    }

    data class ApplyLocationToDeviceScreen(
        private val args: Args
    ) : AppScreen() {
        /**
         * The private args are handed to the fragment unchanged.
         */
        override fun getFragment(): Fragment = ChooseDeviceLocationFragment().withData(args)

        @Parcelize
        data class Args(
            val deviceId: String,
            val deviceName: String?,
            val deviceType: Int
        ) : Parcelable
    }

    class NoDeviceLocationScreen : AppScreen() {
        /**
         * The return type is narrowed to the concrete fragment class.
         */
        override fun getFragment(): NoDeviceLocationFragment = NoDeviceLocationFragment()
    }

    class LocationAppliedScreen : AppScreen() {
        override fun getFragment(): LocationAppliedFragment = LocationAppliedFragment()
    }

    data class NoLocationDeviceScreen(private val id: String): AppScreen() {
        override fun getFragment(): Fragment = NoLocationDeviceFragment().withArguments {
            // The id goes under the "id" key, the same key Settings uses.
            it.putString("id", id)
        }
    }
}
