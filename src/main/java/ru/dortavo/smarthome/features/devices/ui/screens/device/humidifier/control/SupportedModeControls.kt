/*
 * Lists the mode buttons a humidifier screen can show, and turns one of them into a ModeControlUi
 * by reading the matching field of HumidifierControlUi.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import ru.dortavo.smarthome.features.devices.ui.common.modecontrols.ModeControlUi

enum class SupportedModeControls {
    POWER, LIGHT, STEAM;

    companion object{
        /**
         * POWER is drawn from steamMode, not from isHeatSteamMode.
         */
        fun toUi(
            modeType: SupportedModeControls,
            state: HumidifierControlUi,
            onClick: () -> Unit
        ): ModeControlUi {
            return when (modeType) {
                POWER -> mapSteamModeToIconRes(state.steamMode, onClick)
                LIGHT -> mapNightModeToIconRes(state.isNightMode, onClick)
                STEAM -> mapHeatSteamModeToIconRes(state.isHeatSteamMode, onClick)
            }
        }
    }

}
