/*
 * Declares how a toggle is checked, plus a helper that checks several toggles in one call.
 */
package ru.dortavo.smarthome.core.infra.config.toggle

interface FeatureToggle {
    fun isEnabled(type: FeatureToggleType): Boolean

    /**
     * Stops at the first enabled type and returns true; with no arguments it returns false.
     */
    fun anyEnabled(vararg types: FeatureToggleType): Boolean {
        return types.any { isEnabled(it) }
    }
}
