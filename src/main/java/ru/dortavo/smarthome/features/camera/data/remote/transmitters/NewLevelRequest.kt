/*
 * Request body that sends an integer under the JSON key newLevel.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class NewLevelRequest(@SerializedName("newLevel") val newLevel: Int)
