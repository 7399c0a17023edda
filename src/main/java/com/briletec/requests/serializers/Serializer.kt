package com.briletec.requests.serializers

import java.io.Reader
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Reads and writes request bodies of one family of content types. The companion keeps one instance of
 * each kind and picks the one that accepts a given content type.
 */
abstract class Serializer {
    abstract fun accepts(contentType: String): Boolean
    abstract fun read(reader: Reader, type: Type): Any?
    abstract fun write(obj: Any): String

    companion object {
        private val serializers: MutableList<Serializer> = mutableListOf(JsonSerializer(), FormSerializer())

        operator fun get(kind: KClass<out Serializer>): Serializer? = serializers.firstOrNull { kind.isInstance(it) }

        fun forType(contentType: String?): Serializer =
            serializers.firstOrNull { contentType != null && it.accepts(contentType) } ?: serializers.first()

        /** Reads with the serializer of contentType (JSON when none accepts it); null when the text does not parse. */
        fun read(contentType: String?, reader: Reader, type: Type): Any? = try {
            forType(contentType).read(reader, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        fun write(contentType: String?, obj: Any): String = forType(contentType).write(obj)
    }
}
