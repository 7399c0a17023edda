/*
 * Persists per-feature onboarding flags and optional payloads in FeaturesPreferencesStore,
 * addressing each entry by a key plus a postfix. Payloads are stored as Gson JSON and read back
 * into a class the caller gives.
 */
package ru.dortavo.smarthome.core.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore.FeaturePreferenceKey

class OnboardingRepositoryImpl @Inject constructor(
	private val featuresPreferencesStore: FeaturesPreferencesStore,
	private val gson: Gson,
) : OnboardingRepository {

	override fun shouldShowOnboarding(key: FeaturePreferenceKey, keyPostfix: String, defaultValue: Boolean): Boolean {
		// Reading the delegated property fetches the stored flag at call time. defaultValue is
		// handed to the store as its fallback.
		val shouldShow by featuresPreferencesStore.shouldShowOnboarding(key, keyPostfix, defaultValue)
		return shouldShow
	}

	override fun setShouldShowOnboarding(
		key: FeaturePreferenceKey,
		keyPostfix: String,
		shouldShow: Boolean,
		data: Any?
	) {
		// The flag being written also serves as the delegate's default. Assigning it goes through
		// the delegate's setter, which stores the value.
		var shouldShowOnboarding by featuresPreferencesStore.shouldShowOnboarding(key, keyPostfix, shouldShow)
		shouldShowOnboarding = shouldShow
		var onboardingData by featuresPreferencesStore.onboardingData(key, keyPostfix)
		// A null data writes null, so any earlier payload under this key and postfix is replaced.
		// A non-null value is serialized to JSON.
		onboardingData = data?.let { gson.toJson(data) }
	}

	override fun <T> getOnboardingData(
		key: FeaturePreferenceKey,
		keyPostfix: String,
		klass: Class<T>
	): T? {
		val onboardingData by featuresPreferencesStore.onboardingData(key, keyPostfix)
		// Returns null when nothing is stored. Gson builds T from the JSON, so klass must match
		// the type saved earlier.
		return onboardingData?.let { gson.fromJson(it, klass) }
	}

	/**
	 * Returns the store's delegate itself, so callers read and write the flag through their own by
	 * delegation.
	 */
	override val isMainOnboardingPassed: ReadWriteProperty<Any?, Boolean>
		get() = featuresPreferencesStore.isMainOnboardingPassed
}
