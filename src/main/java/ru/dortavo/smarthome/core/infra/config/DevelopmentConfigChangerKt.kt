/*
 * Builds the preference key for a feature toggle by prefixing its enum name with a fixed string.
 */
@file:JvmName("DevelopmentConfigChangerKt")

package ru.dortavo.smarthome.core.infra.config

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType

private const val FEATURE_PREFERENCES = "feature_preferences_toggle_"

fun FeatureToggleType.preferenceKey(): String {
    return "$FEATURE_PREFERENCES$name"
}
