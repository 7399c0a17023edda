/*
 * Turns the seekbar demo state into a list of settings rows and reads edited rows back into a
 * state. Both directions share one set of position keys. toSettingsHolder writes a row at each
 * position and toState reads the same positions. Each rebuilt state goes to the shared state
 * holder, replacing what it held. Label and option strings come from the delegated
 * ResourcesProvider, which also supplies the text used to match the error option.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings

import android.graphics.Color
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarStateHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.variants.DrawableVariant

class ColorCircularSeekbarSettingsViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val stateHolder: ColorCircularSeekbarStateHolder
) : BaseUiKitSettingsViewModel<ColorCircularSeekbarState>(), ResourcesProvider by resourcesProvider {

    /**
     * Matches the state holder's starting value, so the rows and the holder begin from the same
     * defaults.
     */
    override fun initialState(): ColorCircularSeekbarState = ColorCircularSeekbarState()

    override fun toState(settingsHolder: SettingsHolder): ColorCircularSeekbarState =
        with(settingsHolder) {
            // The first switch is labelled as "enabled", so its value is inverted both ways.
            // isDisabled = true is shown unchecked and reads back as !false = true. A white point
            // that is not an integer, such as "12a", falls back to 0.
            ColorCircularSeekbarState(
                isDisabled = !switchState(POSITION_IS_DISABLED),
                isOn = switchState(POSITION_IS_ON),
                startGradientColor = parseColorOrDefault(textState(POSITION_START_GRADIENT)),
                endGradientColor = parseColorOrDefault(textState(POSITION_END_GRADIENT)),
                showSpinner = switchState(POSITION_SHOW_SPINNER),
                errorResId = findErrorIconResId(textVariantState(POSITION_ERROR_ICON)),
                whitePoint = textState(POSITION_WHITE_POINT).toIntOrNull() ?: DEFAULT_WHITE_POINT
            )
        }

    /**
     * The colour text uses the padded hex form, so the default start colour shows "#99ffffff" and
     * parses back to the same ARGB value. The error row picks the variant whose icon equals
     * errorResId. A null id matches the first variant, and any unlisted id falls back to
     * R.string.no as well.
     */
    override fun toSettingsHolder(state: ColorCircularSeekbarState): SettingsHolder =
        SettingsHolder(
            listOf(
                SettingsType.SwitchSettings(
                    position = POSITION_IS_DISABLED,
                    label = getString(R.string.demo_app_ui_kit_circular_seekbar_enabled),
                    isChecked = !state.isDisabled
                ),
                SettingsType.SwitchSettings(
                    position = POSITION_IS_ON,
                    label = getString(R.string.demo_app_ui_kit_circular_seekbar_on),
                    isChecked = state.isOn
                ),
                SettingsType.TextSettings(position = POSITION_START_GRADIENT,
                             topLabel = getString(R.string.demo_app_ui_kit_circular_seekbar_gradient_start),
                             text = state.startGradientColorString()),
                SettingsType.TextSettings(position = POSITION_END_GRADIENT,
                             topLabel = getString(
                                 R.string.demo_app_ui_kit_circular_seekbar_gradient_end
                             ),
                             text = state.endGradientColorString()),
                SettingsType.SwitchSettings(
                    position = POSITION_SHOW_SPINNER,
                    label = getString(R.string.demo_app_ui_kit_circular_seekbar_progress),
                    isChecked = state.showSpinner
                ),
                SettingsType.TextVariantSettings(
                    position = POSITION_ERROR_ICON,
                    title = getString(R.string.demo_app_ui_kit_circular_seekbar_error),
                    selected = getString(
                        ERROR_ICON_VARIANTS.find { it.iconResId == state.errorResId }?.textResId ?: R.string.no
                    ),
                    variants = ERROR_ICON_VARIANTS.map { getString(it.textResId) }
                ),
                SettingsType.TextSettings(
                    position = POSITION_WHITE_POINT,
                    topLabel = getString(R.string.demo_app_ui_kit_circular_seekbar_white_point),
                    text = state.whitePoint.toString()
                )
            )
        )

    /**
     * Replaces the holder's whole value and ignores what it held before.
     */
    override fun onStateUpdated(state: ColorCircularSeekbarState) {
        stateHolder.update { state }
    }

    /**
     * Text that parseColor rejects, such as "abc", becomes Color.TRANSPARENT. When that is shown
     * again it reads "#00000000".
     */
    private fun parseColorOrDefault(colorString: String) =
        try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }

    /**
     * Matches by resolved display text, so if two variants had the same text the first would win.
     * A null or unknown selection gives null, which is the same as choosing the first variant.
     */
    private fun findErrorIconResId(selected: String?): Int? = ERROR_ICON_VARIANTS
        .find {
            getString(it.textResId) == selected
        }
        ?.iconResId

    /**
     * Each position equals the row's index in the list built by toSettingsHolder. Renumbering one
     * position means changing both mappings.
     */
    private companion object {
        private const val POSITION_IS_DISABLED = 0
        private const val POSITION_IS_ON = 1
        private const val POSITION_START_GRADIENT = 2
        private const val POSITION_END_GRADIENT = 3
        private const val POSITION_SHOW_SPINNER = 4
        private const val POSITION_ERROR_ICON = 5
        private const val POSITION_WHITE_POINT = 6

        /**
         * Also used when the white point text is empty.
         */
        private const val DEFAULT_WHITE_POINT = 0

        /**
         * The first entry has no icon, and its text is the same R.string.no used as the fallback
         * label. Order sets the order of the choices shown.
         */
        private val ERROR_ICON_VARIANTS = listOf(
            DrawableVariant(
                iconResId = null,
                textResId = R.string.no
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_wifi_off_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_circular_seekbar_error_no_wifi,
            ),
            DrawableVariant(
                iconResId = R.drawable.ic_power_size_24_style_outline,
                textResId = R.string.demo_app_ui_kit_circular_seekbar_error_no_water
            )
        )
    }
}
