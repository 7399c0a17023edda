/*
 * Holds the title and optional subtitle text for a toolbar.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content

data class ToolbarUi(
    val title: String,
    val subtitle: String?
)
