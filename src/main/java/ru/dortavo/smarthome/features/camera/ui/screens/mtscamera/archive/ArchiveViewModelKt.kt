/*
 * Declares a file-private Long threshold constant whose value is 500.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

private const val STATE_KEEP_THRESHOLD = 500L
