/*
 * Gson model holding only a camera's id and its online flag.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

class CameraBaseInfoRemote constructor(
  @SerializedName("id") val id: Int,
  @SerializedName("online") val isOnline: Boolean,
)
