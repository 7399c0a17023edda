/*
 * Builds SimpleModalScreen descriptions for three kinds of unavailable device: a regular device, a
 * partner device and a router. Each builder runs inside with(resources), so every getString and
 * getDrawable call reads from the given ResourcesProvider. Each dialog has an "understood" primary
 * action whose click lambda is empty, so any follow-up work has to go through the optional
 * onDismiss callback. Only the router dialog adds a second, help action.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen

object DeviceOfflineModal {

    /**
     * isEthernetDevice only switches the message. For true it uses
     * device_ethernet_status_offline_message, and for false the generic offline message. Title,
     * picture and action stay the same.
     */
    fun deviceOffline(
        resources: ResourcesProvider,
        onDismiss: (() -> Unit)? = null,
        isCancelable: Boolean = true,
        isEthernetDevice: Boolean = false
    ) = with(resources) {
        SimpleModalScreen(
            title = getString(R.string.device_item_status_offline),
            message = getString(
                if (isEthernetDevice) R.string.device_ethernet_status_offline_message else
                    R.string.device_item_status_offline_message
            ),
            drawable = getDrawable(R.drawable.ic_no_connection),
            primaryAction = ActionUi(
                title = getString(R.string.understood),
                onClick = { }
            ),
            isCancelable = isCancelable,
            onDismiss = onDismiss
        )
    }

    fun partnerDeviceOffline(
        resources: ResourcesProvider,
        onDismiss: (() -> Unit)? = null,
        isCancelable: Boolean = true
    ) =
        with(resources) {
            SimpleModalScreen(
                title = "${getString(R.string.device_item_status_offline)}",
                message = getString(R.string.offline_subtitle_partner),
                drawable = getDrawable(R.drawable.ic_no_connection),
                primaryAction = ActionUi(
                    title = getString(R.string.understood),
                    onClick = { }
                ),
                isCancelable = isCancelable,
                onDismiss = onDismiss
            )
        }

    /**
     * Takes no isCancelable argument, so cancelability falls to SimpleModalScreen's own default.
     */
    fun tsudOffline(
        resources: ResourcesProvider,
        roomName: String?,
        onHelpClicked: () -> Unit,
        onDismiss: (() -> Unit)? = null
    ) = with(resources) {
        SimpleModalScreen(
            title = getString(
                R.string.router_device_unavailable
            ),
            message = roomName
                ?.let { getString(R.string.router_unavailable_description_template, it) }
                ?: getString(R.string.router_unavailable_description),
            drawable = getDrawable(R.drawable.img_router_offline),
            primaryAction = ActionUi(
                title = getString(R.string.understood),
                onClick = { }
            ),
            secondaryAction = ActionUi(
                title = getString(R.string.help_reference),
                onClick = onHelpClicked
            ),
            onDismiss = onDismiss
        )
    }
}
