/*
 * Enumerates actions a launcher screen is opened with; the resolver passes CALL_FORCES.
 */
package ru.dortavo.smarthome.features.sos.ui

enum class SosLauncherAction {
    ACTIVATE,
    CALL_FORCES,
    HOW_TO_COME,
    HOW_TO_COME_SETTINGS,
    AGREEMENT
}
