/*
 * One script step: the target object's id, the kind of target, and the properties it carries.
 */
package ru.dortavo.smarthome.features.scripts.domain.model

import ru.dortavo.smarthome.features.devices.domain.Property

data class ScriptAction(
    val objectId: String,
    val type: Type,
    val properties: List<Property>
) {
    enum class Type {
        SCRIPT,
        SCRIPT_PROPERTY,
        SCRIPT_RUN,
        DEVICE,
        DEVICE_PROPERTY,
        NOTIFICATION,
        UNSUPPORTED
    }
}
