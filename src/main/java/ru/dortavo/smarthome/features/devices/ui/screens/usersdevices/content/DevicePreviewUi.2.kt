package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content

/**
 * Private to this file, so no other file can refer to this value.
 */
private const val STATUS_MARKER = 1
