/*
 * Exposes a device's firmware state as a nullable flag and version strings.
 */
package ru.dortavo.smarthome.features.camera.domain

interface Firmware {
    val isUpdating: Boolean?
    val firmwareUpdate: String?
    val firmwareVersion: String?
}
