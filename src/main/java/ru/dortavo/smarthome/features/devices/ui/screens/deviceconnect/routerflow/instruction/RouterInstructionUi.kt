/*
 * Holds the title, text, its alignment and image address for one router instruction screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction

import ru.dortavo.smarthome.core.ui.view.TextAlignment

data class RouterInstructionUi(
    val title: String,
    val text: String,
    val textAlign: TextAlignment,
    val imageUrl: String
)
