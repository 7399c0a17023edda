/*
 * Converts between the seekbar demo state and six editable settings rows, and pushes each edited
 * state into the content holder. toSettingsHolder builds the rows from a state, toState reads them
 * back by list index, and onStateUpdated forwards the result. Both conversions depend on one fixed
 * order: min, max, step, right text, active switch, icon choice. Strings come from the delegated
 * ResourcesProvider.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.DrawableVariant

class AnimatedHorizontalSeekbarSettingsViewModel @Inject constructor(
    private val contentHolder: AnimatedHorizontalSeekbarHolder,
    resourcesProvider: ResourcesProvider
) : BaseUiKitSettingsViewModel<AnimatedHorizontalSeekbarState>(), ResourcesProvider by resourcesProvider {

    /**
     * These are the icon choices for the last row. The first choice has no icon, so picking it
     * gives a null icon. The list is built on first use and kept for the life of the view model.
     */
    private val iconVariants: List<DrawableVariant> by lazy {
        listOf(
            DrawableVariant(iconResId = null, textResId = R.string.no),
            DrawableVariant(
                iconResId = R.drawable.ic_rocket_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_animated_horizontal_seekbar_temperature
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_microphone_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_animated_horizontal_seekbar_humidity
            )
        )
    }

    /**
     * Starts from the holder's defaults, so the form and the content flow begin with the same
     * values.
     */
    override fun initialState(): AnimatedHorizontalSeekbarState {
        return contentHolder.initialState
    }

    override fun toState(settingsHolder: BaseUiKitSettingsViewModel.SettingsHolder): AnimatedHorizontalSeekbarState {
        // Reads rows by index and casts each one to the type toSettingsHolder put there, so
        // reordering one list without the other throws ClassCastException. Unparseable numbers
        // fall back to defaults: min "abc" gives 0f, and step "2.5" fails toIntOrNull and gives 1,
        // while max "12.5" gives 12.5f.
        return AnimatedHorizontalSeekbarState(
            minValue = (settingsHolder.settings[0] as SettingsType.TextSettings).text.toFloatOrNull() ?: 0f,
            maxValue = (settingsHolder.settings[1] as SettingsType.TextSettings).text.toFloatOrNull() ?: 100f,
            stepSize = (settingsHolder.settings[2] as SettingsType.TextSettings).text.toIntOrNull() ?: 1,
            rightText = (settingsHolder.settings[3] as SettingsType.TextSettings).text,
            isActive = (settingsHolder.settings[4] as SettingsType.SwitchSettings).isChecked,
            icon = iconVariants.find {
                // Matches by localized label text, not by id. A label that matches nothing leaves
                // icon null, just as picking the no-icon choice does.
                getString(it.textResId) == (settingsHolder.settings[5] as SettingsType.TextVariantSettings).selected
            }?.iconResId
        )
    }

    override fun toSettingsHolder(state: AnimatedHorizontalSeekbarState): BaseUiKitSettingsViewModel.SettingsHolder {
        // Builds the rows in the order toState reads them. Numbers are written with toString, so a
        // min of 0f shows as "0.0". state.icon must be null or one of the listed drawable ids; any
        // other value makes find return null and the non-null assertion throw.
        return BaseUiKitSettingsViewModel.SettingsHolder(
            settings = listOf(
                SettingsType.TextSettings(
                    position = 0,
                    text = state.minValue.toString(),
                    topLabel = getString(R.string.demo_app_ui_kit_animated_horizontal_seekbar_min_value),
                    isNumeric = true
                ),
                SettingsType.TextSettings(
                    position = 1,
                    text = state.maxValue.toString(),
                    topLabel = getString(R.string.demo_app_ui_kit_animated_horizontal_seekbar_max_value),
                    isNumeric = true
                ),
                SettingsType.TextSettings(
                    position = 2,
                    text = state.stepSize.toString(),
                    topLabel = getString(R.string.demo_app_ui_kit_animated_horizontal_seekbar_step_size),
                    isNumeric = true
                ),
                SettingsType.TextSettings(
                    position = 3,
                    text = state.rightText,
                    topLabel = getString(R.string.demo_app_ui_kit_animated_horizontal_seekbar_right_text)
                ),
                SettingsType.SwitchSettings(
                    position = 4,
                    label = getString(R.string.demo_app_ui_kit_animated_horizontal_seekbar_is_active),
                    isChecked = state.isActive
                ),
                SettingsType.TextVariantSettings(
                    position = 5,
                    title = getString(R.string.demo_app_ui_kit_animated_horizontal_seekbar_icon),
                    selected = getString(iconVariants.find { it.iconResId == state.icon }?.textResId!!),
                    variants = iconVariants.map { getString(it.textResId) }
                )
            )
        )
    }

    /**
     * Replaces the holder's value, which emits the new state to collectors of the holder's content
     * flow.
     */
    override fun onStateUpdated(state: AnimatedHorizontalSeekbarState) {
        contentHolder.update { state }
    }
}
