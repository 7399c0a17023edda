/*
 * Converts a recording schedule to and from a JSON object. The object holds a timezone, a data
 * type, a default mode and one array per weekday, keyed by two-letter codes. Deserializing reads
 * the scalar fields and the seven day arrays, then picks the interval or the timestamp form. That
 * choice follows data_type when it is present; otherwise it is inferred from the entries. Each
 * array element goes through the Gson context into the per-day class for the chosen form.
 * Serializing writes only the non-null fields and hands each day's entries back to the context, so
 * per-day types need their own adapters or default mapping.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.network.data.v5.DaySchedule
import com.zentarix.sdk.network.data.v5.DayScheduleTimestamp
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.RecordingScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingScheduleMode
import com.zentarix.sdk.network.data.v5.RecordingScheduleTimestamp
import com.zentarix.sdk.network.data.v5.ScheduleDataType
import com.zentarix.sdk.network.utils.optArray
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optString
import java.lang.reflect.Type

class RecordingScheduleSerializer : JsonDeserializer<RecordingSchedule>,
    JsonSerializer<RecordingSchedule> {

    /**
     * Both deserialize and serialize use these keys, so a renamed key changes reading and writing
     * together.
     */
    companion object {
        private const val timeZoneField = "timezone"
        private const val dataTypeField = "data_type"
        private const val defaultModeField = "default_mode"
        private const val mondayField = "mo"
        private const val tuesdayField = "tu"
        private const val wednesdayField = "we"
        private const val thursdayField = "th"
        private const val fridayField = "fr"
        private const val saturdayField = "sa"
        private const val sundayField = "su"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): RecordingSchedule {
        val jsonObject = json.asJsonObject
        val timezone = jsonObject.optString(timeZoneField)
        // When data_type is absent, dataType is null and the kind is inferred further down.
        val dataType = jsonObject.optString(dataTypeField)?.let { ScheduleDataType.fromString(it) }
        val defaultMode =
            jsonObject.optString(defaultModeField)?.let { RecordingScheduleMode.fromString(it) }
        val monday = jsonObject.optElement(mondayField)?.asJsonArray
        val tuesday = jsonObject.optElement(tuesdayField)?.optArray()
        val wednesday = jsonObject.optElement(wednesdayField)?.optArray()
        val thursday = jsonObject.optElement(thursdayField)?.optArray()
        val friday = jsonObject.optElement(fridayField)?.optArray()
        val saturday = jsonObject.optElement(saturdayField)?.optArray()
        val sunday = jsonObject.optElement(sundayField)?.optArray()
        // Inference example: {"mo":[{"value":1}]} yields INTERVAL, while all-missing or all-empty
        // day arrays yield TIMESTAMP. Each entry must be a JSON object, or asJsonObject throws.
        val dataTypeFromResponse = dataType ?: run {
            val arrays = listOfNotNull(
                monday, tuesday, wednesday, thursday, friday, saturday, sunday
            )
            val isInterval = arrays.any { array ->
                array.any {
                    val current = it.asJsonObject
                    current.has("value")
                }
            }
            if (isInterval) ScheduleDataType.INTERVAL else ScheduleDataType.TIMESTAMP
        }
        // Only INTERVAL selects the interval form; every other data type falls through to the
        // timestamp form.
        return if (dataTypeFromResponse == ScheduleDataType.INTERVAL) {
            // In this form a missing day stays null, because createDayScheduleInterval passes null
            // through.
            RecordingScheduleInterval(
                timezone,
                defaultMode,
                monday.createDayScheduleInterval(context),
                tuesday.createDayScheduleInterval(context),
                wednesday.createDayScheduleInterval(context),
                thursday.createDayScheduleInterval(context),
                friday.createDayScheduleInterval(context),
                saturday.createDayScheduleInterval(context),
                sunday.createDayScheduleInterval(context)
            )
        } else {
            // In this form a missing day becomes an empty list.
            RecordingScheduleTimestamp(
                timezone,
                defaultMode,
                monday.createDayScheduleTimestamp(context),
                tuesday.createDayScheduleTimestamp(context),
                wednesday.createDayScheduleTimestamp(context),
                thursday.createDayScheduleTimestamp(context),
                friday.createDayScheduleTimestamp(context),
                saturday.createDayScheduleTimestamp(context),
                sunday.createDayScheduleTimestamp(context)
            )
        }
    }

    override fun serialize(
        src: RecordingSchedule?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        // A null source produces an empty JSON object, not JSON null.
        if (src == null) return@apply
        src.timezone?.let { add(timeZoneField, JsonPrimitive(it)) }
        // Writing data_type lets a later deserialize skip inference and keep the same form.
        src.dataType?.let { add(dataTypeField, JsonPrimitive(it.mode)) }
        src.defaultMode?.let { add(defaultModeField, JsonPrimitive(it.mode)) }
        // A present but empty day list is written as [], while a null day is left out entirely.
        src.mondaySchedule?.let { add(mondayField, it.serializeInterval(context)) }
        src.tuesdaySchedule?.let { add(tuesdayField, it.serializeInterval(context)) }
        src.wednesdaySchedule?.let { add(wednesdayField, it.serializeInterval(context)) }
        src.thursdaySchedule?.let { add(thursdayField, it.serializeInterval(context)) }
        src.fridaySchedule?.let { add(fridayField, it.serializeInterval(context)) }
        src.saturdaySchedule?.let { add(saturdayField, it.serializeInterval(context)) }
        src.sundaySchedule?.let { add(sundayField, it.serializeInterval(context)) }
    }

    /**
     * The context serializes each entry by its runtime class, so the interval and timestamp day
     * types both pass through this helper.
     */
    private fun List<DaySchedule>.serializeInterval(
        context: JsonSerializationContext
    ) = JsonArray().apply {
        if (isNotEmpty()) {
            for (schedule in this@serializeInterval) {
                add(context.serialize(schedule))
            }
        }
    }

    /**
     * Keeps null for an absent day, so callers can tell an absent day from an empty one.
     */
    private fun JsonArray?.createDayScheduleInterval(
        context: JsonDeserializationContext
    ): List<RecordingDayScheduleInterval>? {
        return this?.map {
            val dayScheduleInterval = context.deserialize<RecordingDayScheduleInterval>(
                it,
                RecordingDayScheduleInterval::class.java
            )
            dayScheduleInterval
        }
    }

    /**
     * Unlike the interval helper, this maps an absent day to an empty list, so absent and empty
     * days look the same.
     */
    private fun JsonArray?.createDayScheduleTimestamp(
        context: JsonDeserializationContext
    ): List<DayScheduleTimestamp> {
        return this?.map {
            val dayScheduleTimestamp = context.deserialize<DayScheduleTimestamp>(
                it,
                DayScheduleTimestamp::class.java
            )
            dayScheduleTimestamp
        } ?: emptyList()
    }
}
