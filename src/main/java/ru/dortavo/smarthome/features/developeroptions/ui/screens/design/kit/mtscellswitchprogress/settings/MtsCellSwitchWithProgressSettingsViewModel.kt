/*
 * Drives the settings screen for the switch cell with progress by mapping one state to seven
 * editable rows and back. toSettingsHolder builds the rows from a state, toState rebuilds a state
 * from the rows by position, and onStateUpdated copies each result into the content holder. Icon
 * and tip choices are passed as localized labels, so both directions resolve them through
 * ResourcesProvider strings.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressContentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.DrawableVariant

/**
 * ResourcesProvider is delegated, so getString can be called directly inside the mapping
 * functions.
 */
class MtsCellSwitchWithProgressSettingsViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val contentHolder: MtsCellSwitchWithProgressContentHolder
) : BaseUiKitSettingsViewModel<MtsCellSwitchWithProgressState>(), ResourcesProvider by resourcesProvider {

    override fun initialState() = MtsCellSwitchWithProgressState()

    /**
     * Each row is read by its position constant. Icon and tip are found by comparing the chosen
     * label with each variant's localized label, and the first match wins. Picking the "no" label
     * gives a null icon and, because that tip variant has a null text resource, a null tip; a
     * label that matches no variant also yields null.
     */
    override fun toState(settingsHolder: SettingsHolder): MtsCellSwitchWithProgressState {
        return MtsCellSwitchWithProgressState(
            title = settingsHolder.textState(POSITION_TITLE),
            subtitle = settingsHolder.textState(POSITION_SUBTITLE),
            isInProgress = settingsHolder.switchState(POSITION_IS_IN_PROGRESS),
            icon = ICON_VARIANTS.find { getString(it.textResId) == settingsHolder.textVariantState(POSITION_ICON) }?.iconResId,
            tip = TIP_VARIANTS.find { getString(it.second) == settingsHolder.textVariantState(POSITION_TIP) }?.first?.let { getString(it) },
            isChecked = settingsHolder.switchState(POSITION_IS_CHECKED),
            isEnabled = settingsHolder.switchState(POSITION_IS_ENABLED)
        )
    }

    /**
     * Rows are listed in position order 0 to 6; TextSettings takes the value before the title,
     * while SwitchSettings takes the title before the value. An icon with no matching variant
     * selects the "no" label. A null tip never equals a resolved string, so it also selects "no",
     * while the clickable tip text matches the second variant.
     */
    override fun toSettingsHolder(state: MtsCellSwitchWithProgressState) = SettingsHolder(
        listOf(
            SettingsType.TextSettings(
                POSITION_TITLE,
                state.title,
                getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_title)
            ),
            SettingsType.TextSettings(
                POSITION_SUBTITLE,
                state.subtitle,
                getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_subtitle)
            ),
            SettingsType.SwitchSettings(
                POSITION_IS_IN_PROGRESS,
                getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_loading),
                state.isInProgress
            ),
            SettingsType.TextVariantSettings(
                position = POSITION_ICON,
                title = getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_icon),
                selected = getString(
                    ICON_VARIANTS.find { it.iconResId == state.icon }?.textResId ?: R.string.no
                ),
                variants = ICON_VARIANTS.map { getString(it.textResId) }
            ),
            SettingsType.TextVariantSettings(
                position = POSITION_TIP,
                title = getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_tip),
                selected = getString(
                    TIP_VARIANTS.find { getString(it.first ?: R.string.no) == state.tip }?.second ?: R.string.no
                ),
                variants = TIP_VARIANTS.map { getString(it.second) }
            ),
            SettingsType.SwitchSettings(
                POSITION_IS_CHECKED,
                getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_checked),
                state.isChecked
            ),
            SettingsType.SwitchSettings(
                POSITION_IS_ENABLED,
                getString(R.string.demo_app_ui_kit_mts_cell_switch_with_progress_enabled),
                state.isEnabled
            )
        )
    )

    /**
     * Replaces the holder's whole state with the mapped one, discarding the previous value.
     */
    override fun onStateUpdated(state: MtsCellSwitchWithProgressState) {
        contentHolder.update { state }
    }

    companion object {

        /**
         * Positions key the rows both when building and when reading them, so each must be unique
         * and agree with its row in toSettingsHolder.
         */
        private const val POSITION_TITLE = 0
        private const val POSITION_SUBTITLE = 1
        private const val POSITION_IS_IN_PROGRESS = 2
        private const val POSITION_ICON = 3
        private const val POSITION_TIP = 4
        private const val POSITION_IS_CHECKED = 5
        private const val POSITION_IS_ENABLED = 6

        /**
         * Variants are matched by their localized labels, so labels must be distinct; the
         * null-icon entry means no icon and also names the fallback label.
         */
        private val ICON_VARIANTS = listOf(
            DrawableVariant(
                iconResId = null,
                textResId = R.string.no
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_info_circle_size_24_style_fill,
                textResId = R.string.demo_app_ui_kit_mts_cell_switch_with_progress_icon_info
            )
        )

        /**
         * Pairs of tip text resource, null for no tip, and the label shown in the selector; the
         * clickable entry uses one resource for both, so its tip equals its label.
         */
        private val TIP_VARIANTS =
            listOf(
                null to R.string.no,
                R.string.demo_app_ui_kit_mts_cell_switch_with_progress_tip_clickable to
                    R.string.demo_app_ui_kit_mts_cell_switch_with_progress_tip_clickable
            )
    }
}
