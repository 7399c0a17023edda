/*
 * Converts a DeviceStateSwitch.State to and from a settings list with one text-variant entry, and
 * sends each chosen state to the shared DeviceStateSwitchHolder. Both directions go through
 * STATE_VARIANTS. For display, a state becomes its localized name. A selected name is turned back
 * into a state by comparing localized strings.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content.DeviceStateSwitchHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType

class DeviceStateSwitchSettingsViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val stateHolder: DeviceStateSwitchHolder
) : BaseUiKitSettingsViewModel<DeviceStateSwitch.State>(), ResourcesProvider by resourcesProvider {
    override fun initialState(): DeviceStateSwitch.State {
        // Starts switched off, which is also the first entry of STATE_VARIANTS.
        return DeviceStateSwitch.State.TURNED_OFF
    }

    override fun toState(settingsHolder: SettingsHolder): DeviceStateSwitch.State {
        // The match is done on localized text, so each variant must resolve to a distinct string.
        // If no name matches the selection, the !! throws.
        val foundValue = STATE_VARIANTS.find {
            getString(it.second) == settingsHolder.textVariantState(POSITION_STATE)
        }!!
        return foundValue.first
    }

    override fun toSettingsHolder(state: DeviceStateSwitch.State): SettingsHolder {
        val stateTitle = getString(R.string.demo_app_ui_kit_device_state_switch_state)
        // For example, TURNING_ON resolves to its turning-on string, which also appears in
        // availableVariants below.
        val selectedVariant = getString(STATE_VARIANTS.find { (stateVariant, _) ->
            stateVariant == state
        }!!.second)
        // Variants keep the STATE_VARIANTS order, so the off state is listed first.
        val availableVariants = STATE_VARIANTS.map { (_, nameId) -> getString(nameId) }
        val settings = listOf(
            SettingsType.TextVariantSettings(
                position = POSITION_STATE,
                title = stateTitle,
                selected = selectedVariant,
                variants = availableVariants
            )
        )
        return SettingsHolder(settings)
    }

    override fun onStateUpdated(state: DeviceStateSwitch.State) {
        // Replaces the holder's value outright and ignores whatever it held before.
        stateHolder.update { state }
    }

    private companion object {
        /**
         * Position of the only settings entry; toState reads the selected text back from this same
         * position.
         */
        private const val POSITION_STATE = 0
        private val STATE_VARIANTS: List<Pair<DeviceStateSwitch.State, Int>> = listOf(
            DeviceStateSwitch.State.TURNED_OFF to R.string.demo_app_ui_kit_device_state_switch_state_off,
            DeviceStateSwitch.State.TURNED_ON to R.string.demo_app_ui_kit_device_state_switch_state_on,
            DeviceStateSwitch.State.TURNING_ON to R.string.demo_app_ui_kit_device_state_switch_state_turning_on,
            DeviceStateSwitch.State.TURNING_OFF to R.string.demo_app_ui_kit_device_state_switch_state_turning_off,
            DeviceStateSwitch.State.NO_CONNECTION to R.string.demo_app_ui_kit_device_state_switch_state_no_connection
        )
    }
}
