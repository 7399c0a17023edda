/*
 * Snapshot of one vacuum cleaner's displayed values, filled from device properties with defaults
 * by toVacuumCleanerUi.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

data class VacuumCleanerUi(
    val id: String,
    val isOnline: Boolean,
    val state: Boolean,
    val batteryLevel: Int,
    val isPaused: Boolean,
    val workSpeedMode: String,
    val hasPause: Boolean,
)
