package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

/**
 * Kept as a Long, unlike the Int sizes below.
 */
private const val CONTENT_STATE_CHANGE_DEBOUNCE = 100L

private const val PAGE_SIZE = 100
/**
 * Independent of PAGE_SIZE; changing one leaves the other as is.
 */
private const val EVENTS_CACHE_SIZE = 5
