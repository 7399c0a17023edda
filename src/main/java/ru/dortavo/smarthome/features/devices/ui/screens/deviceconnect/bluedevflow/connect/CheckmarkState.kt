package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.R

/**
 * States of the checkmark overlay.
 *
 * @property isVisible whether the checkmark is shown
 * @property icon checkmark icon, 0 if none
 * @property overlay underlay drawn behind the icon, 0 if none
 */
enum class CheckmarkState(
    val isVisible: Boolean,
    @DrawableRes val icon: Int,
    @DrawableRes val overlay: Int,
) {
    /**
     * Default for BluetoothDeviceConnectUi.checkmarkState.
     */
    NONE(
        isVisible = false,
        icon = 0,
        overlay = 0
    ),

    SUCCESS(
        isVisible = true,
        icon = R.drawable.ic_check,
        overlay = 0
    ),

    /**
     * The only state that also sets an underlay behind its icon.
     */
    FAILURE(
        isVisible = true,
        icon = R.drawable.ic_close_white,
        overlay = R.drawable.ic_add_camera_underlay_error
    )

}
