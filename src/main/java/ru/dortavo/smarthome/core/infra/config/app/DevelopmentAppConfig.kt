/*
 * Lets core preferences override the hosts, SDK configs and SSL and Chucker flags that the build
 * config provides. Each object value is read from the store first and taken from the build config
 * only when the store returns null. Because every member is a getter, a value saved to the store
 * is used on the next read, and the base class URLs follow it.
 */
package ru.dortavo.smarthome.core.infra.config.app

import ru.dortavo.smarthome.AppBuildConfig
import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

/**
 * The constructor takes its parameters in a different order from the default config but passes the
 * same three to the base class.
 */
class DevelopmentAppConfig(
    featuresPreferencesStore: FeaturesPreferencesStore,
    private val appBuildConfig: AppBuildConfig,
    private val corePreferencesStore: CorePreferencesStore,
) : AppConfig(appBuildConfig, corePreferencesStore, featuresPreferencesStore) {

    /**
     * A stored host may be a custom one, in which case the base class uses its value verbatim as
     * backendUrl.
     */
    override val backendHost: BackendHost
        get() = corePreferencesStore.backendHost ?: appBuildConfig.backendHost

    override val backendLandedexHost: BackendLandedexHost
        get() = corePreferencesStore.backendLandedexHost ?: appBuildConfig.backendLandedexHost

    override val mtsSdkPollsConfig: MtsSdkConfig
        get() = corePreferencesStore.mtsPollsSdkConfig ?: appBuildConfig.mtsSdkPollsConfig

    override val mtsSdkAnalyticsConfig: MtsSdkConfig
        get() = corePreferencesStore.mtsAnalyticsSdkConfig ?: appBuildConfig.mtsSdkAnalyticsConfig

    override val mtsSdkSosConfig: MtsSdkConfig
        get() = corePreferencesStore.mtsSosSdkConfig ?: appBuildConfig.mtsSdkSosConfig

    override val mtsSdkSupportConfig: MtsSdkSupportConfig
        get() = corePreferencesStore.mtsSupportSdkConfig ?: appBuildConfig.mtsSdkSupportConfig

    override val mtsSdkCheckoutConfig: MtsSdkCheckoutConfig
        get() = corePreferencesStore.mtsCheckoutSdkConfig ?: appBuildConfig.mtsSdkCheckoutConfig

    override val mtsSdkPaymentConfig: MtsSdkConfig
        get() = corePreferencesStore.mtsPaySdkConfig ?: appBuildConfig.mtsSdkPaymentConfig

    /**
     * The build value is passed into the store call instead of serving as an elvis fallback, so
     * the store call alone decides the resulting Boolean.
     */
    override val isSslCheckingEnabled: Boolean
        get() = corePreferencesStore.getSslCheck(appBuildConfig.isSslCheckingEnabled)

    override val isChuckerEnabled: Boolean
        get() = corePreferencesStore.isChuckerEnabled(appBuildConfig.isChuckerEnabled)
}
