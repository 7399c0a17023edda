/*
 * Declares a holder that exposes device triggers as an observable state flow.
 */
package ru.dortavo.smarthome.features.security.settings.holder

import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.features.security.settings.model.DeviceTriggerUi

interface ScriptsSettingsCacheHolder {
    /**
     * Nullable, so collectors must handle a missing list.
     */
    val allDevices: StateFlow<List<DeviceTriggerUi>?>
}
