/*
 * Enumerates six camera push notification types, each paired with a camelCase string name in
 * typeName.
 */
package ru.dortavo.smarthome.features.push.data

enum class DeviceNotificationType(val typeName: String) {
    CAMERA_OFFLINE("cameraOffline"),
    CAMERA_RECORD_ON("cameraRecordOn"),
    CAMERA_RECORD_OFF("cameraRecordOff"),
    CAMERA_MOTION_DETECTED("cameraMotionDetected"),
    CAMERA_SOUND_DETECTED("cameraSoundDetected"),
    CAMERA_HUMAN_DETECTED("cameraHumanDetected")
}
