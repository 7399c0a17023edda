/*
 * Gson adapter that writes a Calendar as the JSON number from its unixTimeStamp and reads a
 * Calendar back from a JSON long through DateUtils.calendarBy.
 */
package ru.landedex.sossdk.server.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.briletec.utils.unixTimeStamp
import ru.landedex.sossdk.utils.DateUtils
import java.lang.reflect.Type
import java.util.Calendar

class DateJsonAdapter : JsonSerializer<Calendar>, JsonDeserializer<Calendar> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Calendar? {
        // A null element gives null, and asLong is applied only to a non-null element.
        return json?.run { DateUtils.calendarBy(asLong) }
    }

    override fun serialize(src: Calendar?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonPrimitive {
        // A null Calendar passes null into the JsonPrimitive constructor, not a number.
        return JsonPrimitive(src?.unixTimeStamp)
    }
}
