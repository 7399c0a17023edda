/*
 * Declares storage of per-feature onboarding flags and optional attached data, each addressed by a
 * feature preference key plus an optional postfix string.
 */
package ru.dortavo.smarthome.core.domain.repository

import kotlin.properties.ReadWriteProperty
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

interface OnboardingRepository {
    fun setShouldShowOnboarding(
        key: FeaturesPreferencesStore.FeaturePreferenceKey,
        keyPostfix: String = "",
        shouldShow: Boolean,
        data: Any? = null,
    )

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun shouldShowOnboarding(
        key: FeaturesPreferencesStore.FeaturePreferenceKey,
        keyPostfix: String = "",
        defaultValue: Boolean,
    ): Boolean

    /**
     * Reads the stored data for a key as the requested class; the result is nullable, so callers
     * must handle absent data.
     */
    fun <T> getOnboardingData(
        key: FeaturesPreferencesStore.FeaturePreferenceKey,
        keyPostfix: String = "",
        klass: Class<T>,
    ): T?

    val isMainOnboardingPassed: ReadWriteProperty<Any?, Boolean>
}
