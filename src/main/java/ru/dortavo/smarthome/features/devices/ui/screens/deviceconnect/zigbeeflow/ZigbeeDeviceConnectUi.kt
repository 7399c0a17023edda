/*
 * One screen state of the Zigbee connect flow, built by the resolver and rendered by the fragment.
 * Every field has a default, so a state names only what it shows. A null backAction disables the
 * back icon and a null countdown clears the timer.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow

import kotlin.time.Duration

import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

data class ZigbeeDeviceConnectUi(
    val title: String? = null,
    val image: ConnectionStep.Image? = null,
    val imageIndex: Int = 0,
    val text: String? = null,
    val textAlign: TextAlignment? = null,
    val mainAction: ActionUi? = null,
    val backAction: ActionUi? = null,
    val countdown: Duration? = null,
    val showConfetti: Boolean = false,
    val showCheckmark: Boolean = false,
    val toolbarTitle: String? = null,
    val showBackgroundWaves: Boolean = false,
)
