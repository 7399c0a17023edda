/*
 * Writes developer-chosen settings into preferences: feature toggles, backend hosts, SDK
 * configurations, SSL checking, restart flag and debug tools. Every setter forwards its argument
 * unchanged to a single store call. Only the checkout IP goes to FeaturesPreferencesStore; all
 * others go to CorePreferencesStore. The class keeps no state of its own, so reading the values
 * back is left to the stores and the config objects built from them.
 */
package ru.dortavo.smarthome.core.infra.config

import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

class DevelopmentConfigChanger(
    private val corePreferencesStore: CorePreferencesStore,
    private val featuresPreferencesStore: FeaturesPreferencesStore
) {

    /**
     * Stores the flag under the key from preferenceKey. For example, a toggle named X is saved
     * under feature_preferences_toggle_X, so any reader must derive keys the same way.
     */
    fun setFeatureToggleEnabled(toggle: FeatureToggleType, enabled: Boolean) {
        corePreferencesStore.setFeatureEnabled(toggle.preferenceKey(), enabled)
    }

    fun setBackendHost(host: BackendHost) {
        corePreferencesStore.setBackendHost(host)
    }

    fun setBackendLandedexHost(host: BackendLandedexHost) {
        corePreferencesStore.setBackendLandedexHost(host)
    }

    fun setMtsSdkPollsConfig(config: MtsSdkConfig) {
        corePreferencesStore.setMtsPollsSdkConfig(config)
    }

    fun setMtsSdkAnalyticsConfig(config: MtsSdkConfig) {
        corePreferencesStore.setMtsAnalyticsSdkConfig(config)
    }

    fun setMtsSdkSosConfig(config: MtsSdkConfig) {
        corePreferencesStore.setMtsSosSdkConfig(config)
    }

    fun setMtsSdkSupportConfig(config: MtsSdkSupportConfig) {
        corePreferencesStore.setMtsSupportSdkConfig(config)
    }

    fun setMtsSdkCheckoutConfig(config: MtsSdkCheckoutConfig) {
        corePreferencesStore.setMtsCheckoutSdkConfig(config)
    }

    fun setMtsSdkPaymentConfig(config: MtsSdkConfig) {
        corePreferencesStore.setMtsPaySdkConfig(config)
    }

    fun setSslCheckingEnabled(value: Boolean) {
        corePreferencesStore.setSslCheck(value)
    }

    /**
     * Passes the whole set, so hosts that are equal appear only once.
     */
    fun setAdditionalBackendUrlList(urls: Set<BackendHost>) {
        corePreferencesStore.setAdditionalBackendHostList(urls)
    }

    /**
     * Only records the flag; nothing here restarts the app.
     */
    fun setShouldRestartAfterChanges(value: Boolean) {
        corePreferencesStore.setShouldRestart(value)
    }

    fun setLeakCanaryEnabled(value: Boolean) {
        corePreferencesStore.setLeakCanaryEnabled(value)
    }

    fun setChuckerEnabled(value: Boolean) {
        corePreferencesStore.setChuckerEnabled(value)
    }

    fun setMtsSdkCheckoutIp(value: String) {
        featuresPreferencesStore.setMtsCheckoutVpnIp(value)
    }

}
