/*
 * Holds a phone input's mask together with its current text.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist

internal data class PhoneInputData(
    val mask: Mask,
    val text: String
)
