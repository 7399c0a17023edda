/*
 * Holds everything one step of the Bluetooth connect screen shows, as one immutable value. Each
 * field defaults to empty, hidden, false or NONE, so a step sets only what it needs and the
 * fragment hides or blanks the rest.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import com.xwray.groupie.Group
import kotlin.time.Duration
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

/**
 * A null countdown hides the timer, and a null listItems hides the list while an empty list keeps
 * it shown. An icon transition runs when image or nextImage is set.
 */
data class BluetoothDeviceConnectUi(
    val title: String? = null,
    val image: ConnectionStep.Image? = null,
    val imageIndex: Int = 0,
    val text: String? = null,
    val textAlign: TextAlignment? = null,
    val mainAction: ActionUi? = null,
    val additionalAction: ActionUi? = null,
    val backAction: ActionUi? = null,
    val countdown: Duration? = null,
    val listItems: List<Group>? = null,
    val showConfetti: Boolean = false,
    val showCheckBox: Boolean = false,
    val nextImage: ConnectionStep.Image? = null,
    val checkmarkState: CheckmarkState = CheckmarkState.NONE,
    val toolbarTitle: String? = null,
    val showBackgroundWaves: Boolean = false,
    val showLoader: Boolean = false,
    val showErrorStep: Boolean = false,
    val swipeAction: ActionUi? = null,
)
