/*
 * Request body that carries one boolean under the capitalised JSON key DesiredStatus.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class DesiredStatusRequest(@SerializedName("DesiredStatus") val desiredStatus: Boolean)
