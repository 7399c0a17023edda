package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom

/**
 * Private to this file; only code declared in this file can read this debounce window.
 */
private const val DEBOUNCE_DELAY = 1000L
