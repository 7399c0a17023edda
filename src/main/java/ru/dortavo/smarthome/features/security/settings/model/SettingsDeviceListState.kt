/*
 * Holds the device groups to show, whether devices exist, and the confirm button state.
 */
package ru.dortavo.smarthome.features.security.settings.model

import com.xwray.groupie.Group

class SettingsDeviceListState(
    val activeDevices: List<Group>,
    val hasDevices: Boolean,
    val confirmButtonState: ConfirmButtonState
)
