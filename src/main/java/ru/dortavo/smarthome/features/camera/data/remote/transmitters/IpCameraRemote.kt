/*
 * Gson model of one IP camera as the server returns it, with image, notification and settings
 * objects nested inside. Most fields stay nullable here. Two helper functions turn nullable flags
 * into plain booleans, and the constructor gives the three detection flags a default of false.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName
import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote
import ru.dortavo.smarthome.features.camera.domain.Camera

data class IpCameraRemote(
  @Camera.ArmState
  @SerializedName("armingState") val armState: String,
  @SerializedName("icon") val icon: LandedexImageRemote?,
  @SerializedName("id") val id: Int,
  @SerializedName("humanDetectionIsOn") val isHumanDetectionOn: Boolean = false,
  @SerializedName("motionDetectionIsOn") val isMotionDetectionOn: Boolean = false,
  @SerializedName("soundDetectionIsOn") val isSoundDetectionOn: Boolean = false,
  @SerializedName("isUpdating") val isUpdating: Boolean?,
  @SerializedName("lastStreamFrame") val lastStreamFrame: LandedexImageRemote?,
  @SerializedName("model") val model: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("notifications") val notifications: NotificationsRemote?,
  @SerializedName("online") val isOnline: Boolean,
  @SerializedName("publicId") val publicId: String,
  @SerializedName("sdCardState") val sdCardState: String?,
  @SerializedName("serialNumber") val serialNumber: String?,
  @SerializedName("settings") val settings: MtsCameraSettingsRemote,
  @SerializedName("vendor") val vendor: String?,
  @SerializedName("battery") val battery: Int?,
  @SerializedName("isCharging") val isCharging: Boolean?,
) {
  /**
   * A missing notifications object counts as false, and only an explicit true gives true.
   */
  fun getNotifyOnEventDetected(): Boolean = notifications?.notifyOnEventDetected == true
  /**
   * A null isUpdating counts as not updating.
   */
  fun isFirmwareUpdating(): Boolean = isUpdating == true
  /**
   * This is not a constructor parameter, so the data class's equals, hashCode and copy ignore it,
   * and it starts at -1.
   */
  val agreementId: Int = -1
}
