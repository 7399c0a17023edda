/*
 * Sealed base for replies carrying optional JSON data and an optional message.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.JsonElement

sealed class LandeDexResponse {

    abstract val data: JsonElement?
    abstract val message: String?

}
