/*
 * Raw start and end integers of a time trigger; if end is absent from the JSON it reads as 0.
 */
package ru.dortavo.smarthome.features.scripts.data.remote.model.trigger

import com.google.gson.annotations.SerializedName

class TriggerTimeRemote(
    @SerializedName("start") val start: Int,
    @SerializedName("end") val end: Int = 0
)
