/*
 * Backs a demo settings screen for a notification cell by converting one NotificationCellSettings
 * state to and from a SettingsHolder of editable rows. toSettingsHolder builds one row per field,
 * each tagged with a POSITION_* constant, and toState reads the rows back by the same positions.
 * Icon and colour choices are shown as localized labels, and resource ids are recovered by
 * matching the label text against the variant lists. onStateUpdated pushes each state into
 * NotificationCellContentHolder as a rendered cell, whose click handler toggles the chosen flag
 * while choose mode is on.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellContentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellSettings
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.ColorVariant
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.DrawableVariant

/**
 * Delegating ResourcesProvider to the injected instance is what lets the unqualified getString
 * calls below resolve to that provider.
 */
class NotificationCellSettingsViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val notificationCellContentHolder: NotificationCellContentHolder,
    private val imageLoader: ImageLoader,
) : BaseUiKitSettingsViewModel<NotificationCellSettings>(),
    ResourcesProvider by resourcesProvider {
    /**
     * The hard-coded indices pick the motion title icon, the leak icon and the play right icon.
     * They must stay within the list sizes, which are 4, 4 and 3, or the lookup throws
     * IndexOutOfBoundsException.
     */
    override fun initialState(): NotificationCellSettings {
        return NotificationCellSettings(
            title = getString(R.string.demo_app_ui_kit_notification_cell_title_hint),
            titleIcon = TITLE_ICON_VARIANTS[3].iconResId,
            time = getString(R.string.demo_app_ui_kit_notification_cell_time_hint),
            description1 = getString(R.string.demo_app_ui_kit_notification_cell_description_1_hint),
            description2 = getString(R.string.demo_app_ui_kit_notification_cell_description_2_hint),
            icon = ICON_VARIANTS[2].iconResId,
            rightIcon = RIGHT_ICON_VARIANTS[2].iconResId,
        )
    }

    override fun toState(settingsHolder: SettingsHolder): NotificationCellSettings {
        // Inside with, textState, switchState and textVariantState are called on settingsHolder
        // and look rows up by the position constants.
        return with(settingsHolder) {
            NotificationCellSettings(
                title = textState(POSITION_TITLE),
                titleIcon = TITLE_ICON_VARIANTS.find {
                    // A variant is matched by comparing its localized label with the selected
                    // text, so the first variant whose label matches wins. If no label matches,
                    // find returns null and the icon becomes null.
                    getString(it.textResId) == textVariantState(POSITION_TITLE_ICON)
                }?.iconResId,
                titleColor = TITLE_COLOR_VARIANTS.find {
                    // Title colour has no "none" variant, so an unmatched label falls back to
                    // text_primary instead of null.
                    getString(it.textResId) == textVariantState(POSITION_TITLE_COLOR)
                }?.colorResId ?: R.color.text_primary,
                time = textState(POSITION_TIME),
                description1 = textState(POSITION_DESCRIPTION_1),
                description2 = textState(POSITION_DESCRIPTION_2),
                isSelected = switchState(POSITION_IS_SELECTED),
                isChooseMode = switchState(POSITION_IS_CHOOSE_MODE),
                isChosen = { switchState(POSITION_IS_CHOSEN) },
                icon = ICON_VARIANTS.find {
                    getString(it.textResId) == textVariantState(POSITION_ICON)
                }?.iconResId,
                rightIcon = RIGHT_ICON_VARIANTS.find {
                    getString(it.textResId) == textVariantState(POSITION_RIGHT_ICON)
                }?.iconResId,
                isRedDotVisible = switchState(POSITION_IS_RED_DOT_VISIBLE),
            )
        }
    }

    /**
     * Emits twelve rows in position order 0 to 11. Each row's position is the key toState later
     * uses to read it back.
     */
    override fun toSettingsHolder(state: NotificationCellSettings): SettingsHolder {
        val settings = listOf(
            SettingsType.TextSettings(
                position = POSITION_TITLE,
                text = state.title,
                topLabel = getString(R.string.demo_app_ui_kit_notification_cell_title),
            ),
            SettingsType.TextVariantSettings(
                position = POSITION_TITLE_ICON,
                title = getString(R.string.demo_app_ui_kit_notification_cell_title_icon),
                selected = getString(
                    TITLE_ICON_VARIANTS.find {
                        // This is the reverse lookup by resource id. An id matching no variant
                        // shows the R.string.no label, and in the icon lists that label belongs to
                        // the null variant, so toState maps it back to null. For example,
                        // state.icon == null gives "no" here and null again in toState.
                        it.iconResId == state.titleIcon
                    }?.textResId ?: R.string.no,
                ),
                variants = TITLE_ICON_VARIANTS.map { getString(it.textResId) },
            ),
            SettingsType.TextVariantSettings(
                position = POSITION_TITLE_COLOR,
                title = getString(R.string.demo_app_ui_kit_notification_cell_title_color),
                selected = getString(
                    TITLE_COLOR_VARIANTS.find {
                        // TITLE_COLOR_VARIANTS has no R.string.no entry. An unlisted colour
                        // therefore displays the "no" label, which toState cannot match, so it
                        // resets to text_primary on the next conversion.
                        it.colorResId == state.titleColor
                    }?.textResId ?: R.string.no,
                ),
                variants = TITLE_COLOR_VARIANTS.map { getString(it.textResId) },
            ),
            SettingsType.TextSettings(
                position = POSITION_TIME,
                text = state.time,
                topLabel = getString(R.string.demo_app_ui_kit_notification_cell_time),
            ),
            SettingsType.TextSettings(
                position = POSITION_DESCRIPTION_1,
                text = state.description1,
                topLabel = getString(R.string.demo_app_ui_kit_notification_cell_description_1),
            ),
            SettingsType.TextSettings(
                position = POSITION_DESCRIPTION_2,
                text = state.description2,
                topLabel = getString(R.string.demo_app_ui_kit_notification_cell_description_2),
            ),
            SettingsType.SwitchSettings(
                position = POSITION_IS_SELECTED,
                label = getString(R.string.demo_app_ui_kit_notification_cell_selected),
                isChecked = state.isSelected,
            ),
            SettingsType.SwitchSettings(
                position = POSITION_IS_CHOOSE_MODE,
                label = getString(R.string.demo_app_ui_kit_notification_cell_choose_mode),
                isChecked = state.isChooseMode,
            ),
            SettingsType.SwitchSettings(
                position = POSITION_IS_CHOSEN,
                label = getString(R.string.demo_app_ui_kit_notification_cell_chosen),
                isChecked = state.isChosen(),
            ),
            SettingsType.TextVariantSettings(
                position = POSITION_ICON,
                title = getString(R.string.demo_app_ui_kit_notification_cell_icon),
                selected = getString(
                    ICON_VARIANTS.find {
                        it.iconResId == state.icon
                    }?.textResId ?: R.string.no,
                ),
                variants = ICON_VARIANTS.map { getString(it.textResId) },
            ),
            SettingsType.TextVariantSettings(
                position = POSITION_RIGHT_ICON,
                title = getString(R.string.demo_app_ui_kit_notification_cell_right_icon),
                selected = getString(
                    RIGHT_ICON_VARIANTS.find {
                        it.iconResId == state.rightIcon
                    }?.textResId ?: R.string.no,
                ),
                variants = RIGHT_ICON_VARIANTS.map { getString(it.textResId) },
            ),
            SettingsType.SwitchSettings(
                position = POSITION_IS_RED_DOT_VISIBLE,
                label = getString(R.string.demo_app_ui_kit_notification_cell_red_dot),
                isChecked = state.isRedDotVisible,
            ),
        )
        return SettingsHolder(
            settings = settings,
        )
    }

    override fun onStateUpdated(state: NotificationCellSettings) {
        // The block runs with the content holder's update receiver as this, which is passed to
        // toNotificationCell along with imageLoader.
        notificationCellContentHolder.update {
            // The trailing lambda is the cell's click callback. It captures this state, so each
            // rendered cell toggles relative to the state it was built from.
            state.toNotificationCell(this, imageLoader) {
                // In choose mode a click toggles the chosen flag
                if (state.isChooseMode) {
                    // The recursive call builds and publishes a new cell from the copied state.
                    // That new cell's callback captures the copy, so successive clicks alternate
                    // the flag.
                    onStateUpdated(
                        state.copy(
                            isChosen = if (state.isChosen()) {
                                { false }
                            } else {
                                { true }
                            },
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The positions must be unique and must match between toSettingsHolder and toState,
         * because a shared value would make both rows read the same entry.
         */
        private const val POSITION_TITLE = 0
        private const val POSITION_TITLE_ICON = 1
        private const val POSITION_TITLE_COLOR = 2
        private const val POSITION_TIME = 3
        private const val POSITION_DESCRIPTION_1 = 4
        private const val POSITION_DESCRIPTION_2 = 5
        private const val POSITION_IS_SELECTED = 6
        private const val POSITION_IS_CHOOSE_MODE = 7
        private const val POSITION_IS_CHOSEN = 8
        private const val POSITION_ICON = 9
        private const val POSITION_RIGHT_ICON = 10
        private const val POSITION_IS_RED_DOT_VISIBLE = 11

        /**
         * Entry 0 is the "no icon" option, with a null id and the R.string.no label. List order
         * also matters because initialState picks entries by index.
         */
        private val TITLE_ICON_VARIANTS = listOf(
            DrawableVariant(
                iconResId = null,
                textResId = R.string.no,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_small_team_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_notification_cell_title_icon_face,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_profile_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_notification_cell_title_icon_human,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_mover_size_24_style_fill,
                textResId = R.string.demo_app_ui_kit_notification_cell_title_icon_motion,
            ),
        )

        /**
         * Maps the two selectable title colours to their labels. Unlike the icon lists, it has no
         * null or "no" option.
         */
        private val TITLE_COLOR_VARIANTS = listOf(
            ColorVariant(
                colorResId = R.color.text_primary,
                textResId = R.string.demo_app_ui_kit_notification_cell_title_color_primary,
            ),
            ColorVariant(
                colorResId = R.color.text_negative,
                textResId = R.string.demo_app_ui_kit_notification_cell_title_color_negative,
            ),
        )

        /**
         * Left-hand cell icon options. Index 0 means no icon, and initialState selects index 2.
         */
        private val ICON_VARIANTS = listOf(
            DrawableVariant(
                iconResId = null,
                textResId = R.string.no,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_wifi_off_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_notification_cell_icon_offline,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_humidity_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_notification_cell_icon_leak,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_fire_size_24_style_fill,
                textResId = R.string.demo_app_ui_kit_notification_cell_icon_smoke,
            ),
        )

        /**
         * Right-hand icon options, three entries. initialState uses index 2, the last valid one.
         */
        private val RIGHT_ICON_VARIANTS = listOf(
            DrawableVariant(
                iconResId = null,
                textResId = R.string.no,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_share,
                textResId = R.string.demo_app_ui_kit_notification_cell_right_icon_share,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_play_size_16_style_fill,
                textResId = R.string.demo_app_ui_kit_notification_cell_right_icon_play,
            ),
        )
    }
}
