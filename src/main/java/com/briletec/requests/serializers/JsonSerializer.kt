/*
 * Reads and writes JSON bodies with Gson.
 */
package com.briletec.requests.serializers

import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type

class JsonSerializer : Serializer() {
    /**
     * Replaceable, for example with a Gson that has custom exclusion strategies.
     */
    var gson: Gson = Gson()

    override fun accepts(contentType: String) = contentType.contains("json", ignoreCase = true)

    override fun read(reader: Reader, type: Type): Any? = gson.fromJson<Any?>(reader, type)

    /**
     * A String is sent unchanged, so JSON that is already built is not quoted again.
     */
    override fun write(obj: Any): String = if (obj is String) obj else gson.toJson(obj)
}
