/*
 * Lists the two states the router prepare screen can draw: filled step content or an error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare

import ru.dortavo.smarthome.core.ui.view.TextAlignment

sealed class RouterPrepareUi {

    data class Content(
        val title: String,
        val text: String,
        val textAlign: TextAlignment,
        val imageUrl: String
    ) : RouterPrepareUi()

    object Error : RouterPrepareUi()
}
