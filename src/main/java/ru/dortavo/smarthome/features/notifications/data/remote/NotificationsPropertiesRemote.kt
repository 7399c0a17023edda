/*
 * Holds the flags and media references carried by one notification event, decoded by Gson through
 * the SerializedName keys. Every property is nullable and defaults to null, so a key missing from
 * the JSON stays null rather than becoming false.
 */
package ru.dortavo.smarthome.features.notifications.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Some Kotlin names differ from their JSON keys: deviceStatus fills isOnline, humanDetection fills
 * humanDetected, and the snake_case battery_low fills doorOpenerBatteryLow, which is a separate
 * field from the camelCase batteryLow. A property can be renamed only while its SerializedName
 * stays the same.
 */
data class NotificationsPropertiesRemote(
    @SerializedName("smoke")
    val smoke: Boolean? = null,
    @SerializedName("waterLeak")
    val waterLeak: Boolean? = null,
    @SerializedName("motion")
    val motion: Boolean? = null,
    @SerializedName("closed")
    val closed: Boolean? = null,
    @SerializedName("deviceStatus")
    val isOnline: Boolean? = null,
    @SerializedName("state")
    val state: Boolean? = null,
    @SerializedName("alarm1")
    val alarm1: Boolean? = null,
    @SerializedName("batteryLow")
    val batteryLow: Boolean? = null,
    @SerializedName("abnormalSound")
    val abnormalSound: Boolean? = null,
    @SerializedName("humanDetection")
    val humanDetected: Boolean? = null,
    @SerializedName("previews")
    val previews: List<String>? = null,
    @SerializedName("clipId")
    val clipId: String? = null,
    @SerializedName("faceRecognition")
    val faceRecognition: Boolean? = null,
    @SerializedName("faceProperties")
    val faceProperties: List<FacePropertyRemote>? = null,
    @SerializedName("callAccepted")
    val callAccepted: Boolean? = null,
    @SerializedName("callRejected")
    val callRejected: Boolean? = null,
    @SerializedName("callMissed")
    val callMissed: Boolean? = null,
    @SerializedName("doorOpen")
    val doorOpen: Boolean? = null,
    @SerializedName("battery_low")
    val doorOpenerBatteryLow: Boolean? = null
)
