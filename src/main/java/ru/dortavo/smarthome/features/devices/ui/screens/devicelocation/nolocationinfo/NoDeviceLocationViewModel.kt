/*
 * Watches the devices that have no location and picks the one the user is sent to. obtainArguments
 * starts collecting the repository flow. Each emission records a device id, lets an unknown-type
 * device override it once behind a non-cancelable modal, and writes the list size back to the
 * repository. The modal button and onNextClicked both open the screen for the stored id.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo

import android.os.Bundle

import javax.inject.Inject

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens

class NoDeviceLocationViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    resourcesProvider: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Set from the first device in the first non-empty emission and kept across later emissions.
     * An unknown-type device replaces it only until the dialog has been shown.
     */
    private var firstNoLocationDeviceId: String? = null
    private var isUnknownDeviceDialogShown: Boolean = false

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        devicesRepository.trackDevicesWithoutLocation().safeCollect { devices ->
            devices.forEach { device ->
                if (firstNoLocationDeviceId == null) {
                    firstNoLocationDeviceId = device.id
                }
                // An unknown-type device takes priority and triggers the dialog once
                if (Device.CommonType.isUnknown(devicesRepository.getCommonType(device)) && !isUnknownDeviceDialogShown) {
                    this.firstNoLocationDeviceId = device.id
                    showUnknownDeviceDialog()
                }
            }
            // Written on every emission. An empty list writes 0 and leaves the stored id
            // unchanged.
            devicesRepository.setDevicesWithoutLocationCount(devices.size)
        }
    }

    fun onNextClicked() {
        openNoLocationDeviceScreen()
    }

    private fun showUnknownDeviceDialog() {
        // Set before navigating, so later unknown devices, in this emission or a later one,
        // neither reopen the dialog nor replace the id.
        isUnknownDeviceDialogShown = true
        router.navigateTo(
            SimpleModalScreen(
                drawable = getDrawable(R.drawable.ic_cancel_orange),
                title = getString(R.string.no_device_location_dialog_title),
                message = getString(R.string.no_device_location_dialog_subtitle),
                primaryAction = ActionUi(
                    title = getString(R.string.no_device_location_dialog_btn_text),
                    onClick = ::openNoLocationDeviceScreen
                ),
                isCancelable = false
            )
        )
    }

    private fun openNoLocationDeviceScreen() {
        val id = firstNoLocationDeviceId ?: return
        router.navigateTo(DevicesScreens.NoLocationDeviceScreen(id))
    }

}
