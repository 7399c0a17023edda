/*
 * Maps object-type strings to enum constants by a private lowercase key, in the same way as
 * SocketEventType.
 */
package ru.dortavo.smarthome.core.socket.domain

enum class SocketObjectTypes(private val index: String) {
    GATEWAY("gateway"),
    COMMAND("command"),
    CAMERA("camera"),
    LOCATION("location"),
    ROOM("room"),
    DEVICE("device"),
    EMERGENCY_SCRIPT("emergency_script"),
    PARTNERSHIP("partnership"),
    SCRIPT("script"),
    TOKEN("token");

    companion object {
        /**
         * The match is exact and case-sensitive, and gives null when no key equals the input.
         */
        fun getByIndexOrNull(index: String): SocketObjectTypes? =
            SocketObjectTypes.entries.firstOrNull { it.index == index }
    }
}
