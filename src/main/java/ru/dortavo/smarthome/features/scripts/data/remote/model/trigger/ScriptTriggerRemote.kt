/*
 * Gson model of a script trigger as the server sends it: type says which kind of trigger it is,
 * and every other field is nullable, so any of them may be absent from the JSON.
 */
package ru.dortavo.smarthome.features.scripts.data.remote.model.trigger

import com.google.gson.annotations.SerializedName

data class ScriptTriggerRemote(
    @SerializedName("type") val type: TriggerTypeRemote,
    @SerializedName("time") val time: TriggerTimeRemote?,
    @SerializedName("weekdays") val weekDays: List<Int>?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("properties") val triggerProperties: List<TriggerPropertyRemote>?
) {
    /**
     * Gson matches these by their SerializedName strings, not by the constant names.
     */
    enum class TriggerTypeRemote {
        @SerializedName("time")
        TIME,

        @SerializedName("event")
        EVENT,

        @SerializedName("single_time")
        SINGLE_TIME
    }
}
