/*
 * Supplies the hosts, SDK configs and SSL and Chucker flags straight from the build config, so
 * they stay fixed for a given build. The two preference stores are only forwarded to the base
 * class, which still reads them for the shared settings such as extra backend hosts and the
 * restart flag. Values stored in the preferences for hosts or SDK configs are not consulted here.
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

class DefaultAppConfig(
    corePreferencesStore: CorePreferencesStore,
    featuresPreferencesStore: FeaturesPreferencesStore,
    private val appBuildConfig: AppBuildConfig,
) : AppConfig(
    appBuildConfig,
    corePreferencesStore,
    featuresPreferencesStore
) {
    /**
     * Because the host comes from the build config, backendUrl and the URLs derived from it cannot
     * change at runtime.
     */
    override val backendHost: BackendHost
        get() = appBuildConfig.backendHost

    override val backendLandedexHost: BackendLandedexHost
        get() = appBuildConfig.backendLandedexHost

    override val mtsSdkPollsConfig: MtsSdkConfig
        get() = appBuildConfig.mtsSdkPollsConfig

    override val mtsSdkAnalyticsConfig: MtsSdkConfig
        get() = appBuildConfig.mtsSdkAnalyticsConfig

    override val mtsSdkSosConfig: MtsSdkConfig
        get() = appBuildConfig.mtsSdkSosConfig

    override val mtsSdkSupportConfig: MtsSdkSupportConfig
        get() = appBuildConfig.mtsSdkSupportConfig

    override val mtsSdkCheckoutConfig: MtsSdkCheckoutConfig
        get() = appBuildConfig.mtsSdkCheckoutConfig

    override val mtsSdkPaymentConfig: MtsSdkConfig
        get() = appBuildConfig.mtsSdkPaymentConfig

    /**
     * Neither flag can be switched at runtime.
     */
    override val isSslCheckingEnabled: Boolean
        get() = appBuildConfig.isSslCheckingEnabled

    override val isChuckerEnabled: Boolean
        get() = appBuildConfig.isChuckerEnabled
}
