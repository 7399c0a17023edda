/*
 * Names three transitions for swapping conditioner controls around power-less modes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner

enum class EnumChangeControlsAnimation {
    TO_MODE_WITHOUT_POWER,

    FROM_MODE_WITHOUT_POWER,

    CHANGE_MODE
}
