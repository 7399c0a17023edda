/*
 * Describes the error panel's icon, title and optional hint resources, plus the two error kinds,
 * empty tank and offline, that the mappers turn into it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
data class HumidifierErrorStateUi(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val hint: Int?,
) {
    @Stable
    sealed interface ErrorType {
        data object EmptyTank : ErrorType
        data class Offline(val deviceType: Int) : ErrorType
    }
}
