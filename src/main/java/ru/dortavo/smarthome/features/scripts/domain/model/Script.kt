/*
 * Models one location's script with its actions, triggers and named properties.
 */
package ru.dortavo.smarthome.features.scripts.domain.model

import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger

data class Script(
    val id: String,
    val locationId: String,
    val name: String,
    val isFavorite: Boolean,
    val scriptIcon: String?,
    val isActive: Boolean,
    val turnOffAfter: Int,
    val actions: List<ScriptAction>,
    val sendPush: Boolean,
    val pushText: String?,
    val properties: List<Property>,
    val triggers: List<ScriptTrigger>,
    val category: String? = null
) {
    /**
     * Null when the show property is missing or its text is not exactly "true" or "false".
     */
    val showProperty: Boolean?
        get() = getPropertyValue(ScriptProperty.SHOW)?.toBooleanStrictOrNull()

    /**
     * Uses the first property whose name matches and returns its value as a string, or null when
     * none matches or the value is null.
     */
    fun getPropertyValue(property: ScriptProperty) =
        properties.find { it.name == property.propertyName }?.value?.toString()
}
