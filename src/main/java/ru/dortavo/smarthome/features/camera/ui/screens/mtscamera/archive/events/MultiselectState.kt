/*
 * Immutable state of the archive events multiselect mode, with defaults meaning it is off and
 * nothing is selected.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

data class MultiselectState(
    val isEnabled: Boolean = false,
    val selectButtonCheckAllState: Boolean = false,
    val selectCount: Int = 0,
    val markAsViewedEnabled: Boolean = true
)
