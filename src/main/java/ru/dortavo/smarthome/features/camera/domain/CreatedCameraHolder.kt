/*
 * Mutable holder for one created device, null until a caller assigns it.
 */
package ru.dortavo.smarthome.features.camera.domain

import ru.dortavo.smarthome.features.devices.domain.model.CreatedDevice

class CreatedCameraHolder {
    var createdCamera: CreatedDevice? = null
}
