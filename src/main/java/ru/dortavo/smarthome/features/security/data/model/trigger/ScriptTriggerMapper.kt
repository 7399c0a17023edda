/*
 * Converts the device triggers chosen in settings into script triggers, one for each device whose
 * type code is known.
 */
package ru.dortavo.smarthome.features.security.data.model.trigger

import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger
import ru.dortavo.smarthome.features.security.settings.model.DeviceTriggerUi

internal fun List<DeviceTriggerUi>.mapToTrigger(): List<ScriptTrigger> {
    // mapNotNull drops any device whose type is not one of the five codes, so an empty or
    // all-unknown list gives an empty result. Example: type 10038 with id "a" becomes Motion("a")
    // and one event trigger.
    return mapNotNull {
        // Коды типов устройств
        when (it.type) {
            10038 -> GuardTriggerTypes.Motion(it.id)
            10014 -> GuardTriggerTypes.OpenClose(it.id)
            // TODO: выяснить что делать с leak и smoke
            10017 -> GuardTriggerTypes.Leak(it.id)
            10044 -> GuardTriggerTypes.Smoke(it.id)
            10047 -> GuardTriggerTypes.Gas(it.id)
            else -> null
        }?.resolveTrigger()
    }.toList()
}
