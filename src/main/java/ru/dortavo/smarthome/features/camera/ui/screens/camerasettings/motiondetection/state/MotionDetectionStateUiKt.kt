/*
 * Builds the motion detection UI state from a device's properties and online flag. Any switch
 * whose change is still in progress is copied from the previous state, so an incoming device
 * update does not overwrite a pending toggle.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.state

import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt

/**
 * currentState may be null on the first mapping, in which case every switch is built fresh from
 * the device properties.
 */
fun DeviceWithRelations.mapToMotionDetectionStateUi(
    currentState: MotionDetectionStateUi?
): MotionDetectionStateUi {
    // A switch whose change is still in progress keeps its current state
    val isMotionDetected = if (currentState?.motionDetection?.isInProgress == true) {
        // Reuses the previous SwitchState as is, so its checked and enabled values ignore this
        // device update.
        currentState.motionDetection
    } else {
        // Here the first argument is always false, because the in-progress case is handled above.
        // The enabled flag always follows isOnline.
        SwitchState(
            currentState?.motionDetection?.isInProgress == true,
            isOnline,
            properties.getBoolean(PropertyNames.MOTION_DETECTION_IS_ON.key, false)
        )
    }

    val doNotificationOnMotion = if (currentState?.notifyOnMotion?.isInProgress == true) {
        currentState.notifyOnMotion
    } else {
        // A missing NOTIFY_ON_MOTION_DETECTED property reads as off, the same default the other
        // two switches use.
        SwitchState(
            currentState?.notifyOnMotion?.isInProgress == true,
            isOnline,
            properties.getBoolean(PropertyNames.NOTIFY_ON_MOTION_DETECTED.key, false)
        )
    }

    val turnOnSirenOnMotionDetected = if (currentState?.sirenOnMotion?.isInProgress == true) {
        currentState.sirenOnMotion
    } else {
        SwitchState(
            currentState?.sirenOnMotion?.isInProgress == true,
            isOnline,
            properties.getBoolean(PropertyNames.ENABLE_SIREN_ON_MOTION_DETECTED.key, false)
        )
    }

    // isDataLoaded is always true here, and sensitivity falls back to 0 whenever getInt yields
    // null.
    return MotionDetectionStateUi(
        isDataLoaded = true,

        motionDetection = isMotionDetected,
        notifyOnMotion = doNotificationOnMotion,
        sirenOnMotion = turnOnSirenOnMotionDetected,
        motionDetectionSensitivity = properties.getInt(PropertyNames.MOTION_DETECTION_SENSITIVITY.key) ?: 0
    )
}
