/*
 * One device property check: the named property of the given device is compared with value using
 * EQ, LT or GT.
 */
package ru.dortavo.smarthome.features.scripts.domain.model.trigger

data class TriggerProperty(
    val deviceId: String,
    val condition: Condition,
    val name: String,
    val value: Any
) {
    enum class Condition {
        EQ, // Equal
        LT, // Less than
        GT, // Greater than
    }
}
