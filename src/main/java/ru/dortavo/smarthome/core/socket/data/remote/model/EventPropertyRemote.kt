/*
 * One name-value pair from an event; Gson chooses value's runtime type from the JSON.
 */
package ru.dortavo.smarthome.core.socket.data.remote.model

import com.google.gson.annotations.SerializedName

data class EventPropertyRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Any?,
)
