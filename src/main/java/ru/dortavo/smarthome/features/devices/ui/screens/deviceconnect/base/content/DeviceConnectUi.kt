/*
 * Holds everything one device-connection screen step shows as a single immutable value: titles,
 * image, text alignment, actions, a countdown, lists of Groupie items and visibility flags.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content

import com.xwray.groupie.Group
import kotlin.time.Duration
import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

/**
 * Every property has a default, so a step sets only what it shows and copy() derives variants; as
 * a data class, two states with equal properties compare equal.
 */
data class DeviceConnectUi(
    val title: String? = null,
    val image: ConnectionStep.Image? = null,
    val imageIndex: Int = 0,
    val text: String? = null,
    val textAlign: TextAlignment? = null,
    val mainAction: ActionUi? = null,
    val additionalAction: ActionUi? = null,
    val additionalActionStyle: ButtonTypeState = ButtonTypeState.GHOST,
    val backAction: ActionUi? = null,
    val countdown: Duration? = null,
    val wifiNets: List<Group>? = null,
    val showConfetti: Boolean = false,
    val showCheckmark: Boolean = false,
    val toolbarTitle: String? = null,
    val showBackgroundWaves: Boolean = false,
    val showInput: Boolean = false,
    val showLoader: Boolean = false,
    val swipeEnabled: Boolean = false,
    val showErrorStep: Boolean = false,
    val showErrorClose: Boolean = false,
    val errorItems: List<Group>? = null,
    val checkBoxText: String? = null,
)
