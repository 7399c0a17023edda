/*
 * Holds a camera's detailed settings; every field except the id is optional and defaults to null
 * or false.
 */
package ru.dortavo.smarthome.features.camera.domain

data class CameraDetails(
    val id: Int,
    val name: String? = null,
    val model: String? = null,
    val serialNumber: String? = null,
    val firmwareVersion: String? = null,
    val newVersionAvailable: Boolean = false,
    val wifiSsid: String? = null,
    val password: String? = null
)
