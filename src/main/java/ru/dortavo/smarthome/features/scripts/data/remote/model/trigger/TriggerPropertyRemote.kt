/*
 * Gson model of one device condition in an event trigger: the named property of the given device
 * is compared with value using the operator from condition.
 */
package ru.dortavo.smarthome.features.scripts.data.remote.model.trigger

import com.google.gson.annotations.SerializedName

/**
 * value is typed Any, so Gson yields whatever JSON type arrives, for example a Double for any
 * number, a String, a Boolean or a map, and callers must check the type.
 */
data class TriggerPropertyRemote(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("condition") val condition: ConditionRemote,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: Any
) {
    enum class ConditionRemote {
        @SerializedName("eq")
        EQ,

        @SerializedName("lt")
        LT,

        @SerializedName("gt")
        GT
    }
}
