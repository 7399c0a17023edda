package ru.dortavo.smarthome.core.ui.selection

/**
 * Default payload for selection change notifications.
 */
const val PAYLOAD_MARKER = "selection"
