/*
 * Marks whether the guest search field holds a phone number or name.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist

internal enum class Mask {
    PHONE, NAME,
}
