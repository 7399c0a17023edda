/*
 * Answers toggle checks from stored preferences, with one key per toggle built by preferenceKey,
 * and hands the enum's built-in value to the store as the default.
 */
package ru.dortavo.smarthome.core.infra.config.toggle

import ru.dortavo.smarthome.core.infra.config.preferenceKey
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore

class DevelopmentFeatureToggle(
    private val corePreferencesStore: CorePreferencesStore,
) : FeatureToggle {

    override fun isEnabled(type: FeatureToggleType): Boolean {
        return corePreferencesStore.isFeatureEnabled(key = type.preferenceKey(), default = type.value)
    }
}
