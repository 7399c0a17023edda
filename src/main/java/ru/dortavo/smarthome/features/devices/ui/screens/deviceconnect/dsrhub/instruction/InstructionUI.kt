/*
 * Holds the complete state of one instruction screen, which the fragment applies in full on every
 * emission.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction

import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.InstructionImage

data class InstructionUI(
    val title: String,
    val text: String,
    val textAlign: TextAlignment,
    val image: InstructionImage,
    val imageBackground: InstructionImage,
    val buttonText: String,
    val isLoaderEnabled: Boolean,
    val sizes: Pair<Int, Int>? = null,
    val isCheckmarkShown: Boolean = false,
    val isConfettiEnabled: Boolean = false
)
