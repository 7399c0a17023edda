/*
 * Converts between a device-cell demo settings state and a list of settings rows, and pushes each
 * updated state into a shared content holder. toSettingsHolder builds text fields, variant pickers
 * and switches at fixed positions, showing localized labels. toState reads those rows back by the
 * same positions. It turns each picker's selected text into a variant by comparing it with the
 * localized text of every candidate. Resource lookups go through the delegated ResourcesProvider,
 * so the two conversions agree only while each variant list's texts stay distinct and resolve the
 * same way each time.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.kit.devicecell.DeviceCellUi
import ru.dortavo.smarthome.core.ui.kit.devicecell.PowerButtonStateUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content.DeviceCellContentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.DrawableVariant

/**
 * Delegating ResourcesProvider to the injected instance lets getString be called unqualified here.
 * It also lets onStateUpdated pass the view model itself wherever a ResourcesProvider is expected.
 */
class DeviceCellSettingsViewModel @Inject constructor(
    private val contentHolder: DeviceCellContentHolder,
    resourcesProvider: ResourcesProvider,
) : BaseUiKitSettingsViewModel<DeviceCellSettingsState>(),
    ResourcesProvider by resourcesProvider {

    override fun initialState() = DeviceCellSettingsState()

    /**
     * Each picker is resolved by finding the first variant whose localized text equals the
     * selected text. The !! on mainIcon, background, rightIcon and properties throws
     * NullPointerException if the text matches none of them, for example when a translation
     * changes between building and reading the rows. buttonStatus has no !! because null is itself
     * the "no" variant. A non-matching text therefore also yields null, which shows as no button
     * rather than failing.
     */
    override fun toState(settingsHolder: SettingsHolder) =
        DeviceCellSettingsState(
            title = settingsHolder.textState(POSITION_TITLE),
            label = settingsHolder.textState(POSITION_LABEL),
            mainIcon = MAIN_ICON_VARIANTS.firstOrNull { getString(it.textResId) == settingsHolder.textVariantState(POSITION_MAIN_ICON) }!!,
            background = BACKGROUND_VARIANTS.firstOrNull { getString(it.textResId) == settingsHolder.textVariantState(POSITION_BACKGROUND) }!!,
            rightIcon = RIGHT_ICON_VARIANTS.firstOrNull { getString(it.textResId) == settingsHolder.textVariantState(POSITION_RIGHT_ICON) }!!,
            buttonStatus = BUTTON_VARIANTS.firstOrNull { getString(it.getVisibleNameResId()) == settingsHolder.textVariantState(POSITION_BUTTON) },
            isDisabled = settingsHolder.switchState(POSITION_IS_DISABLED),
            isWarningVisible = settingsHolder.switchState(POSITION_IS_WARNING_VISIBLE),
            properties = PropertyListVariant.values().firstOrNull { getString(it.titleResId) == settingsHolder.textVariantState(POSITION_PROPERTIES) }!!,
        )

    /**
     * Rows are listed in position order, and each position must match the one toState reads. Each
     * picker's variants are the mapped texts of the same list toState searches, so any selected
     * value comes back as one of them. A null buttonStatus is shown through getVisibleNameResId as
     * the "no" text.
     */
    override fun toSettingsHolder(state: DeviceCellSettingsState) =
        SettingsHolder(
            settings = listOf(
                SettingsType.TextSettings(
                    position = POSITION_TITLE,
                    text = state.title,
                    topLabel = getString(R.string.demo_app_device_cell_title)
                ),
                SettingsType.TextSettings(
                    position = POSITION_LABEL,
                    text = state.label,
                    topLabel = getString(R.string.demo_app_device_cell_label)
                ),
                SettingsType.TextVariantSettings(
                    position = POSITION_MAIN_ICON,
                    title = getString(R.string.demo_app_device_cell_main_icon),
                    selected = getString(state.mainIcon.textResId),
                    variants = MAIN_ICON_VARIANTS.map { getString(it.textResId) }
                ),
                SettingsType.TextVariantSettings(
                    position = POSITION_BACKGROUND,
                    title = getString(R.string.demo_app_device_cell_background),
                    selected = getString(state.background.textResId),
                    variants = BACKGROUND_VARIANTS.map { getString(it.textResId) }
                ),
                SettingsType.TextVariantSettings(
                    position = POSITION_RIGHT_ICON,
                    title = getString(R.string.demo_app_device_cell_right_icon),
                    selected = getString(state.rightIcon.textResId),
                    variants = RIGHT_ICON_VARIANTS.map { getString(it.textResId) }
                ),
                SettingsType.TextVariantSettings(
                    position = POSITION_BUTTON,
                    title = getString(R.string.demo_app_device_cell_button),
                    selected = getString(state.buttonStatus.getVisibleNameResId()),
                    variants = BUTTON_VARIANTS.map { getString(it.getVisibleNameResId()) }
                ),
                SettingsType.SwitchSettings(
                    position = POSITION_IS_DISABLED,
                    label = getString(R.string.demo_app_device_cell_disabled),
                    isChecked = state.isDisabled
                ),
                SettingsType.SwitchSettings(
                    position = POSITION_IS_WARNING_VISIBLE,
                    label = getString(R.string.demo_app_device_cell_warning),
                    isChecked = state.isWarningVisible
                ),
                SettingsType.TextVariantSettings(
                    position = POSITION_PROPERTIES,
                    title = getString(R.string.demo_app_device_cell_properties),
                    selected = getString(state.properties.titleResId),
                    variants = PropertyListVariant.values().map { getString(it.titleResId) }
                ),
            ),
        )

    /**
     * Each new state replaces the preview content, converted with this view model as the resource
     * source for its strings.
     */
    override fun onStateUpdated(state: DeviceCellSettingsState) {
        contentHolder.update { state.toDeviceCellUi(this@DeviceCellSettingsViewModel) }
    }

    /**
     * The position constants key every row and are shared by both conversions. Renumbering one
     * without the other would read a row as the wrong kind of setting.
     */
    companion object {
        private const val POSITION_TITLE = 0
        private const val POSITION_LABEL = 1
        private const val POSITION_MAIN_ICON = 2
        private const val POSITION_BACKGROUND = 3
        private const val POSITION_RIGHT_ICON = 4
        private const val POSITION_BUTTON = 5
        private const val POSITION_IS_DISABLED = 6
        private const val POSITION_IS_WARNING_VISIBLE = 7
        private const val POSITION_PROPERTIES = 8
        /**
         * Resource id 0 is never a valid Android resource. Here it marks the "no" option of each
         * drawable list, so the cell is built without that drawable.
         */
        const val NO_ICON = 0

        /**
         * The list order is the order shown in the picker. The first entry, "no", is the default
         * only if DeviceCellSettingsState chooses it.
         */
        val MAIN_ICON_VARIANTS = listOf(
            DrawableVariant(iconResId = NO_ICON, textResId = R.string.no),
            DrawableVariant(R.drawable.ic_lantern_off_size_24_style_outline, R.string.demo_app_device_cell_off),
            DrawableVariant(R.drawable.ic_lantern_size_24_style_fill, R.string.demo_app_device_cell_on),
        )

        /**
         * Both non-empty options are drawable backgrounds. "no" again maps to NO_ICON.
         */
        val BACKGROUND_VARIANTS = listOf(
            DrawableVariant(iconResId = NO_ICON, textResId = R.string.no),
            DrawableVariant(
                iconResId = R.drawable.background_device_controller_active,
                textResId = R.string.demo_app_device_cell_background_light
            ),
            DrawableVariant(
                iconResId = R.drawable.background_device_controller_active_lamp,
                textResId = R.string.demo_app_device_cell_background_warm
            ),
        )

        /**
         * The labels here differ from those in MAIN_ICON_VARIANTS, but text matching only has to
         * be unique within one list.
         */
        val RIGHT_ICON_VARIANTS = listOf(
            DrawableVariant(iconResId = NO_ICON, textResId = R.string.no),
            DrawableVariant(R.drawable.ic_fire_size_24_style_fill, R.string.demo_app_device_cell_right_icon_fire),
            DrawableVariant(
                R.drawable.ic_humidity_size_24_style_outline,
                R.string.demo_app_device_cell_right_icon_water
            ),
        )

        /**
         * Putting null first makes "no button" the first picker entry, followed by every
         * PowerButtonStateUi constant in declaration order.
         */
        private val BUTTON_VARIANTS = listOf(null) + PowerButtonStateUi.values().toList()

        @StringRes
        private fun PowerButtonStateUi?.getVisibleNameResId(): Int {
            return when (this) {
                null -> R.string.no
                PowerButtonStateUi.ON -> R.string.demo_app_device_cell_on
                PowerButtonStateUi.OFF -> R.string.demo_app_device_cell_off
                PowerButtonStateUi.DISABLED -> R.string.demo_app_device_cell_disabled
                PowerButtonStateUi.TURNING_ON -> R.string.demo_app_device_cell_turning_on
                PowerButtonStateUi.TURNING_OFF -> R.string.demo_app_device_cell_turning_off
            }
        }
    }

    /**
     * Preset property lists for the cell, selected by matching the localized title. Declaration
     * order is the picker order.
     */
    enum class PropertyListVariant(
        @StringRes val titleResId: Int,
    ) {
        NO(
            titleResId = R.string.no
        ) {
            // With the NO preset the cell shows no properties at all.
            override fun getPropertyList(resources: ResourcesProvider) = emptyList<DeviceCellUi.PropertyUi>()
        },
        SIMPLE(
            titleResId = R.string.demo_app_device_cell_one_property
        ) {
            override fun getPropertyList(resources: ResourcesProvider) = listOf(
                DeviceCellUi.PropertyUi(resources.getString(R.string.demo_app_device_cell_first_property))
            )
        },
        WITH_ICON(
            titleResId = R.string.demo_app_device_cell_one_property_icon
        ) {
            // WITH_ICON shows the same first property as SIMPLE, with a warning icon added.
            override fun getPropertyList(resources: ResourcesProvider) = listOf(
                DeviceCellUi.PropertyUi(
                    text = resources.getString(R.string.demo_app_device_cell_first_property),
                    icon = R.drawable.ic_warning_circle
                )
            )
        },
        TWO(
            titleResId = R.string.demo_app_device_cell_two_property
        ) {
            override fun getPropertyList(resources: ResourcesProvider) = listOf(
                DeviceCellUi.PropertyUi(resources.getString(R.string.demo_app_device_cell_first_property)),
                DeviceCellUi.PropertyUi(resources.getString(R.string.demo_app_device_cell_second_property)),
            )
        },
        TWO_WITH_ICONS(
            titleResId = R.string.demo_app_device_cell_two_property_icons
        ) {
            // The second property carries a battery icon, so both of this preset's rows have
            // icons.
            override fun getPropertyList(resources: ResourcesProvider) = listOf(
                DeviceCellUi.PropertyUi(
                    text = resources.getString(R.string.demo_app_device_cell_first_property),
                    icon = R.drawable.ic_warning_circle
                ),
                DeviceCellUi.PropertyUi(
                    text = resources.getString(R.string.demo_app_device_cell_second_property),
                    icon = R.drawable.ic_battery_size_16_style_fill_status_75
                ),
            )
        };

        /**
         * Each constant builds its list on demand from the given provider, so the texts are
         * resolved at call time rather than when the enum loads.
         */
        abstract fun getPropertyList(resources: ResourcesProvider): List<DeviceCellUi.PropertyUi>
    }
}
