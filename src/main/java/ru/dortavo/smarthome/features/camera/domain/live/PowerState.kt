/*
 * Four power states, with a parser that reads them from their lowercase, hyphenated text form.
 */
package ru.dortavo.smarthome.features.camera.domain.live

enum class PowerState {
    AWAKE,
    SLEEPING,
    GOING_TO_SLEEP,
    OFFLINE;

    companion object {
        fun fromString(stateString: String?): PowerState? {
            // Matching is exact and case-sensitive, so "Awake", an unlisted value or null all
            // yield null.
            return when (stateString) {
                "offline" -> OFFLINE
                "sleeping" -> SLEEPING
                "awake" -> AWAKE
                "going-to-sleep" -> GOING_TO_SLEEP
                else -> null
            }
        }
    }
}
