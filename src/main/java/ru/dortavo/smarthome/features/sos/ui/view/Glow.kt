/*
 * Selects the glow image for the SOS button: red, white or none.
 */
package ru.dortavo.smarthome.features.sos.ui.view

enum class Glow {
    RED,
    WHITE,
    OFF
}
