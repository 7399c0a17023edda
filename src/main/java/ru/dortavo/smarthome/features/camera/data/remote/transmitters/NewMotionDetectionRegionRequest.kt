/*
 * Request body that sends the region string under the JSON key newValue, not newRegion.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class NewMotionDetectionRegionRequest(@SerializedName("newValue") val newRegion: String)
