/*
 * Holds one socket event with named properties and raw JSON data; each lookup takes the first
 * property with a matching name, else null.
 */
package ru.dortavo.smarthome.core.socket.domain.model

import com.google.gson.JsonElement

data class SocketEvent(
    val eventType: String,
    val objectType: String,
    val objectId: String,
    @Deprecated("use with caution, actually this seems to be nearly always null (use " +
            "getIntProperty(PropertyNames.TYPE_ID.key))")
    val deviceType: Int?,
    val properties: List<EventProperty>,
    val objectData: JsonElement?,
    val timestamp: String?
) {
    fun getPropertyValue(name: String): Any? {
        return properties.find { it.name == name }?.value
    }

    /**
     * This is a safe cast, so a value of another type gives null instead of throwing.
     */
    inline fun <reified T> getTypedPropertyValue(name: String): T? {
        return getPropertyValue(name) as? T
    }

    /**
     * Numbers are truncated, so 3.7 gives 3; strings must be whole integers, so "4.5" gives null.
     */
    fun getIntProperty(name: String): Int? = when (val value = getPropertyValue(name)) {
        is Int -> value
        is Number -> value.toInt()
        is String -> value.toIntOrNull()
        else -> null
    }
}
