package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen

/**
 * Builds the info alert about heating together with the air flow mode.
 */
internal fun resolveConditionerHeatWithFlowAlert(resources: ResourcesProvider): SimpleModalScreen =
    SimpleModalScreen(
        title = resources.getString(R.string.device_conditioner_heat_with_flow_info_alert_title),
        message = resources.getString(R.string.device_conditioner_heat_with_flow_info_alert_description),
        primaryAction = ActionUi(
            title = resources.getString(R.string.device_ok),
            onClick = {},
        ),
    )
