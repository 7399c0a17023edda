/*
 * Enumerates five message constants; no data or behavior attached.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

enum class Message {
    RECORD_WILL_BE_SAVED,
    RECORD_SAVED,
    PHOTO_SAVED,
    ERROR,
    NOT_SET,
}
