/*
 * Maps SD card status strings to enum entries and treats the two in-progress states as one for the
 * UI.
 */
package ru.dortavo.smarthome.features.camera.domain

enum class CameraSdCardStatus(val key: String) {
    NONE("none"),
    NORMAL("normal"),
    NEED_FORMAT("needFormat"),
    FORMATTING("formatting"),
    INITIALIZATION("initialization");

    val isFormattingUi: Boolean
        get() = this == FORMATTING || this == INITIALIZATION

    companion object {
        fun fromString(key: String?): CameraSdCardStatus? {
            // The match is exact and case-sensitive, so a null or unknown key gives null.
            return entries.firstOrNull { it.key == key }
        }
    }
}
