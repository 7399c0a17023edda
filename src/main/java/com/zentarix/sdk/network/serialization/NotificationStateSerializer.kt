/*
 * Converts a NotificationState to and from one JSON number that counts seconds. The value 0 means
 * notifications are on, and -1 means they are off permanently. Any other value is the time, in
 * seconds, until which notifications stay off; the state itself keeps that time in milliseconds.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.network.data.v5.user.NotificationState
import java.lang.reflect.Type

class NotificationStateSerializer : JsonDeserializer<NotificationState>, JsonSerializer<NotificationState> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NotificationState {
        // If the JSON element is not numeric, this call throws before any state is chosen.
        val secConfirm = json.asDouble
        return if (secConfirm == 0.0) {
            NotificationState.TurnedOn
        } else if (secConfirm == -1.0) {
            NotificationState.TurnedOff.Permanently
        } else {
            // Fractional seconds survive until toLong truncates them: 1700000000.5 seconds becomes
            // 1700000000500 ms.
            val millsConfirm = secConfirm * 1000
            NotificationState.TurnedOff.Temporarily(untilMillis = millsConfirm.toLong())
        }
    }

    override fun serialize(
        src: NotificationState,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val secConfirm = when (src) {
            NotificationState.TurnedOn -> 0.0
            NotificationState.TurnedOff.Permanently -> -1.0
            is NotificationState.TurnedOff.Temporarily -> {
                // Dividing by 1000.0 keeps the remainder, so 1500 ms is written as 1.5 rather than
                // 1.
                src.untilMillis / 1000.0
            }
        }
        return JsonPrimitive(secConfirm)
    }

}
