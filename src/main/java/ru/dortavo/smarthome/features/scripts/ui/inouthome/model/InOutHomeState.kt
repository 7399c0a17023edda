/*
 * Lists the three display states a script can be resolved into.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.model

internal enum class InOutHomeState {
    CONFIGURED,
    NOT_CONFIGURED,
    NO_DEVICES
}
