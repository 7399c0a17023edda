/*
 * Describes the partner-link sync result screen: an optional image, a title, descriptions, one
 * primary button and an optional close action.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync

import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.SyncExternalDevicesResultAction

data class PartnerLinkSyncResultUi(
    val action: PrimaryActionUi,
    val image: Int?,
    val title: Text,
    val description: Text,
    val additionalDescription: Text?,
    val onCloseAction: SyncExternalDevicesResultAction?,
) {

    /**
     * Pairs the main button's label and style with the action it triggers.
     */
    data class PrimaryActionUi(
        val text: Text,
        val command: SyncExternalDevicesResultAction,
        val style: ButtonTypeState,
    )
}
