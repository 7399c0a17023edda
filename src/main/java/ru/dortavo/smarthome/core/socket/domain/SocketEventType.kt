/*
 * Maps event-type strings to enum constants through a private key, looked up by getByIndexOrNull.
 */
package ru.dortavo.smarthome.core.socket.domain

enum class SocketEventType(private val index: String) {

    PERMIT_JOINING("permit_joining"),
    FORBID_JOINING("forbid_joining"),
    ADDED("added"),
    STATE("state"),
    REFRESH("refresh"),
    /**
     * The key here is "run", so the string "alarm" does not parse.
     */
    ALARM("run"),
    UPDATE("update"),
    PROPERTY_UPDATE("property_update"),
    MESSAGE("message"),
    DELETE("delete"),
    DELETED("deleted"),
    PAIRING("pairing");

    companion object {
        /**
         * The match is exact and case-sensitive, and unknown input gives null.
         */
        fun getByIndexOrNull(index: String): SocketEventType? =
            SocketEventType.entries.firstOrNull { it.index == index }
    }
}
