/*
 * Request body that carries one boolean under the JSON key value.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class SingleBooleanValueRequest(@SerializedName("value") val value: Boolean)
