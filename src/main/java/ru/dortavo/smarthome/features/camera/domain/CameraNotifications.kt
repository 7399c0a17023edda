/*
 * Declares the two notification switches a camera exposes.
 */
package ru.dortavo.smarthome.features.camera.domain

interface CameraNotifications {
    val notifyOnCameraOffline: Boolean
    val notifyOnEventDetected: Boolean
}
