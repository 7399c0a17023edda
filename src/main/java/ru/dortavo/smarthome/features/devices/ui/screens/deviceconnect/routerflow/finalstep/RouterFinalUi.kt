/*
 * Screen states for the router final step: Content carries the title, text, alignment and image
 * URL, and Error carries nothing.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep

import ru.dortavo.smarthome.core.ui.view.TextAlignment

sealed class RouterFinalUi {
    data class Content(
        val title: String,
        val text: String,
        val textAlign: TextAlignment,
        val imageUrl: String
    ) : RouterFinalUi()

    object Error : RouterFinalUi()
}
