/*
 * Names four permission states as plain enum constants with no data.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content

enum class PermissionState {
    FORBIDDEN,
    UNFORBIDDEN,
    DISABLED,
    UNKNOWN
}
