/*
 * Holds the request id and installation data for a camera QR setup.
 */
package ru.dortavo.smarthome.features.camera.domain

data class CameraQrInfo(
    val requestId: String,
    val installationData: String
)
