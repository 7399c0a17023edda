/*
 * Builds the rows of the security settings category and decides what a tap on each row does.
 * Guard, fire and leak rows are always added, and the gas row is added only when the SENSOR_GAS
 * feature toggle is on, so create returns three or four groups. The fire, leak and gas rows open
 * their settings screen when their DeviceParams report devices; otherwise the fire and leak rows
 * open an informational modal and the gas row opens a modal with a widget show or hide action. The
 * click lambdas capture the params given to create, so new device data takes effect only when the
 * list is built again.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category

import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.groupie.model.CellWithIconOrArrowUi
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.security.SecurityScreens

class SecuritySettingsCategoryUiFactory @Inject constructor(
    private val router: Router,
    private val resources: ResourcesProvider,
    private val featureToggle: FeatureToggle
) {
    fun create(
        smokeParams: DeviceParams.SmokeDeviceParams,
        leakParams: DeviceParams.LeakDeviceParams,
        gasParams: DeviceParams.GasDeviceParams
    ): List<Group> {
        val items = mutableListOf<Group>()
        // The guard row has no device check and always navigates to GuardSettings.
        items.add(
            CellWithIconOrArrowUi(
                text = resources.getString(R.string.security_guard),
                onClick = { router.navigateTo(SecurityScreens.GuardSettings) }
            )
        )
        items.add(
            element = CellWithIconOrArrowUi(
                text = resources.getString(R.string.fire_settings_option_title),
                onClick = {
                    if (smokeParams.hasDevices) {
                        router.navigateTo(SecurityScreens.SmokeSettings)
                    } else {
                        // The modal title is the device name passed in, for example
                        // R.string.security_smoke for the fire row, above a shared add-device
                        // description.
                        showNoDevicesWarning(R.string.security_smoke)
                    }
                }
            )
        )
        items.add(
            element = CellWithIconOrArrowUi(
                text = resources.getString(R.string.leak_settings_option_title),
                onClick = {
                    if (leakParams.hasDevices) {
                        router.navigateTo(SecurityScreens.LeakSettings)
                    } else {
                        showNoDevicesWarning(R.string.security_leak)
                    }
                }
            )
        )
        // With the toggle off the gas row is left out entirely, so no gas click handling is
        // reachable.
        if (featureToggle.isEnabled(FeatureToggleType.SENSOR_GAS)) {
            items.add(
                CellWithIconOrArrowUi(
                    text = resources.getString(R.string.security_dashboard_record_gas_leak_description),
                    onClick = {
                        if (gasParams.hasDevices) {
                            router.navigateTo(SecurityScreens.GasSettings)
                        } else {
                            showNoGasWarning(gasParams.showProperty, gasParams.onPrimaryButtonClick)
                        }
                    }
                )
            )
        }
        return items
    }

    private fun showNoDevicesWarning(deviceName: Int) {
        router.navigateTo(
            SimpleModalScreen(
                title = resources.getString(deviceName),
                message = resources.getString(R.string.security_settings_add_promise_description),
                primaryAction = ActionUi(resources.getString(R.string.understood), onClick = {})
            )
        )
    }

    private fun showNoGasWarning(showProperty: Boolean, onPrimaryButtonClick: () -> Unit) {
        // The button label and caption follow showProperty: when true the label is
        // dialog_widget_hide with the visible caption, and when false it is dialog_widget_show
        // with the hidden caption.
        val title = if (showProperty) R.string.dialog_widget_hide else R.string.dialog_widget_show
        val caption = if (showProperty) {
            R.string.security_settings_add_promise_gas_visible_description
        } else {
            R.string.security_settings_add_promise_gas_hidden_description
        }
        router.navigateTo(
            SimpleModalScreen(
                title = resources.getString(R.string.security_dashboard_record_gas_leak_description),
                message = resources.getString(caption),
                primaryAction = ActionUi(
                    title = resources.getString(title),
                    onClick = { onPrimaryButtonClick.invoke() }
                ),
                secondaryAction = ActionUi(resources.getString(R.string.understood), onClick = {})
            )
        )
    }

    /**
     * hasDevices picks between navigating and showing a modal; only the gas variant carries the
     * extra showProperty flag and primary button callback used by its modal.
     */
    sealed class DeviceParams(val hasDevices: Boolean) {
        class SmokeDeviceParams(hasDevices: Boolean) : DeviceParams(hasDevices)
        class LeakDeviceParams(hasDevices: Boolean) : DeviceParams(hasDevices)
        class GasDeviceParams(
            hasDevices: Boolean,
            val showProperty: Boolean,
            val onPrimaryButtonClick: () -> Unit
        ) : DeviceParams(hasDevices)
    }
}
