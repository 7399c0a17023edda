/*
 * Pairs a camera id with its online flag.
 */
package ru.dortavo.smarthome.features.camera.domain

data class CameraOnline(val id: Int, val isOnline: Boolean)
