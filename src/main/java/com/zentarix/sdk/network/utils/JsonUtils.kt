package com.zentarix.sdk.network.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

import java.util.concurrent.atomic.AtomicReference

/**
 * Returns [T] if this is a [T], or null.
 */
inline fun <reified T : JsonElement> JsonElement.opt(): T? =
    when (this) {
        is T -> this
        else -> null
    }

/**
 * Returns [JsonElement] value with field [key] or null
 */
fun JsonElement.optElement(key: String): JsonElement? {
    // Null when this is not an object or has no [key]. A field holding JSON null comes back as
    // JsonNull, not null.
    return this.optObject()?.let {
        it[key]
    }
}

/**
 * Returns int value of field [key] or default value.
 */
fun JsonElement.optInt(key: String, default: Int = 0): Int {
    // JsonNull and nested values fail the cast and give default. A numeric string such as "12"
    // parses to 12, while "abc" throws and is caught into default.
    return runCatching { (optElement(key) as? JsonPrimitive)?.asInt }.getOrNull() ?: default
}

/**
 * Returns float value of field [key] or default value.
 */
fun JsonElement.optFloat(key: String, default: Float = 0f): Float {
    return runCatching { (optElement(key) as? JsonPrimitive)?.asFloat }.getOrNull() ?: default
}

/**
 * Returns boolean value of field [key] or default value.
 */
fun JsonElement.optBoolean(key: String, default: Boolean = false): Boolean {
    return runCatching { (optElement(key) as? JsonPrimitive)?.asBoolean }.getOrNull() ?: default
}

/**
 * Returns string value of field [key] or null.
 */
fun JsonElement.optString(key: String): String? {
    return (optElement(key) as? JsonPrimitive)?.asString
}

/**
 * Returns null if this is not a [JsonObject]
 */
fun JsonElement.optObject(): JsonObject? = this as? JsonObject

/**
 * Returns null if this is not a [JsonArray]
 */
fun JsonElement.optArray(): JsonArray? = this as? JsonArray

fun <T> AtomicReference<T>.modifyImmutable(f: (old: T) -> T) {
    set(f(get()))
}

fun Class<*>.getDeclaredFieldNamesWithRegardToSerializedName(): List<String> =
    declaredFields.map { field ->
        field.getAnnotation(SerializedName::class.java)?.value
            ?: field.name
    }
