package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

/**
 * File-private, so only declarations in this file see it.
 */
private const val FACES_CACHE_SIZE = 10
