/*
 * Holds the sensor flags, call outcomes and camera media that a device notification may carry.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

/**
 * Every field defaults to null, so an event sets only what it reports and an unset flag stays
 * distinct from false.
 */
data class NotificationsProperties(
    val smoke: Boolean? = null,
    val waterLeak: Boolean? = null,
    val motion: Boolean? = null,
    val closed: Boolean? = null,
    val isOnline: Boolean? = null,
    val state: Boolean? = null,
    val alarm1: Boolean? = null,
    val batteryLow: Boolean? = null,
    val abnormalSound: Boolean? = null,
    val humanDetected: Boolean? = null,
    val previews: List<String>? = null,
    val clipId: String? = null,
    val faceRecognition: Boolean? = null,
    val faceProperties: List<FaceProperty>? = null,
    val callAccepted: Boolean? = null,
    val callRejected: Boolean? = null,
    val callMissed: Boolean? = null,
    val doorOpen: Boolean? = null,
    val doorOpenerBatteryLow: Boolean? = null,
)
