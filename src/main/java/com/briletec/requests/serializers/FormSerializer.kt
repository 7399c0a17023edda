/*
 * Encodes a map body as an urlencoded form and reads any response back as raw text.
 */
package com.briletec.requests.serializers

import java.io.Reader
import java.lang.reflect.Type
import java.net.URLEncoder

/** application/x-www-form-urlencoded: a map becomes key=value pairs; reading gives the text. */
class FormSerializer : Serializer() {
    override fun accepts(contentType: String) = contentType.contains("x-www-form-urlencoded", ignoreCase = true)

    override fun read(reader: Reader, type: Type): Any? = reader.readText()

    /**
     * For example, {"a b"=1, "c"=null} gives "a+b=1&c=". Values that are not maps are sent as
     * their toString().
     */
    override fun write(obj: Any): String = (obj as? Map<*, *>)?.entries?.joinToString("&") {
        "${encode(it.key)}=${encode(it.value)}"
    } ?: obj.toString()

    /**
     * A null key or value is encoded as an empty string.
     */
    private fun encode(value: Any?) = URLEncoder.encode(value?.toString() ?: "", "UTF-8")
}
