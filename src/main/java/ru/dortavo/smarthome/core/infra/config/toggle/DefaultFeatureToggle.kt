/*
 * Answers each toggle check from the enum entry's built-in value alone, so GUEST_ACCESS always
 * reads false here.
 */
package ru.dortavo.smarthome.core.infra.config.toggle

class DefaultFeatureToggle : FeatureToggle {

    override fun isEnabled(type: FeatureToggleType): Boolean {
        return type.value
    }
}
