/*
 * Gson-mapped, Java-serializable flag for notifying on detected events; it is null when the field
 * is absent.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NotificationsRemote(@SerializedName("notifyOnEventDetected") val notifyOnEventDetected: Boolean?) :
    Serializable
