/*
 * Names three slider transitions: into wind mode, out of it, or between modes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

enum class EnumChangeSliderAnimation {
    TO_WIND_MODE,

    FROM_WIND_MODE,

    CHANGE_MODE
}
