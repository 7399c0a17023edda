/*
 * Exposes app settings by reading the build config and two preference stores, and turns host
 * values that subclasses supply into backend, websocket, static content and Landedex URLs.
 * Subclasses must supply the hosts, SDK configs and the SSL and Chucker flags. Every member is a
 * getter with no cached state, so each read consults the sources again and derived URLs follow the
 * current host.
 */
package ru.dortavo.smarthome.core.infra.config.app

import android.net.Uri
import ru.dortavo.smarthome.AppBuildConfig
import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

@Suppress("TooManyFunctions")
abstract class AppConfig(
    private val appBuildConfig: AppBuildConfig,
    private val corePreferencesStore: CorePreferencesStore,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
) {

    val buildTypeName: String
        get() = appBuildConfig.buildTypeName

    val remoteConfigVersion
        get() = appBuildConfig.remoteConfigVersion

    val isLoggingEnabled: Boolean
        get() = appBuildConfig.isLoggingEnabled

    val isDebuggable: Boolean
        get() = appBuildConfig.isDebuggable

    val isAutotestDeeplinkEnabled: Boolean
        get() = appBuildConfig.isAutotestDeeplinkEnabled

    val isDevelopmentScreenEnabled: Boolean
        get() = appBuildConfig.isDeveloperScreenEnabled

    val additionalBackendUrlList: Set<BackendHost>
        get() = corePreferencesStore.additionalBackendHostList

    /**
     * Calls the store on every read instead of caching the answer.
     */
    val shouldRestartAfterChanges: Boolean
        get() = corePreferencesStore.shouldRestart()

    val isLeakCanaryEnabled: Boolean
        get() = corePreferencesStore.isLeakCanaryEnabled

    val mtsSdkCheckoutIp: String
        get() = featuresPreferencesStore.getMtsCheckoutVpnIp()

    val appVersionName: String
        get() = appBuildConfig.appVersion

    abstract val isSslCheckingEnabled: Boolean
    abstract val isChuckerEnabled: Boolean
    abstract val mtsSdkAnalyticsConfig: MtsSdkConfig
    abstract val mtsSdkPollsConfig: MtsSdkConfig
    abstract val mtsSdkSosConfig: MtsSdkConfig
    abstract val mtsSdkSupportConfig: MtsSdkSupportConfig
    abstract val mtsSdkCheckoutConfig: MtsSdkCheckoutConfig
    abstract val mtsSdkPaymentConfig: MtsSdkConfig
    abstract val backendHost: BackendHost
    abstract val backendLandedexHost: BackendLandedexHost

    val backendUrl: String
        get() = if (BackendHost.PREDEFINED.contains(backendHost)) {
            "https://${backendHost.value}/"
        } else {
            backendHost.value
        }

    val backendSocketUrl: String
        get() = Uri.parse(backendUrl).run {
            // Any scheme other than "https", such as a custom "http" host, falls to the
            // unencrypted "ws" scheme.
            return@run if (scheme == "https") "wss://$authority/websocket" else "ws://$authority/websocket"
        }

    fun formStaticContentUrl(path: String) = (if (backendHost == BackendHost.prod) {
        "https://" + BackendHost.prod.value + "/static"
    } else {
        "https://" + BackendHost.test.value + "/static"
    }) + "/" + path

    val landedexCameraUrl: String
        get() = if (BackendLandedexHost.PREDEFINED.contains(backendLandedexHost)) {
            "https://cma$formattedLandedexHost/api/"
        } else {
            // A custom Landedex host is used verbatim, so the camera and door opener URLs end up
            // the same.
            backendLandedexHost.value
        }

    // Video monitoring id per Landedex environment
    val landedexCameraVideoMonitoringId: Int
        get() = when (backendLandedexHost) {
            BackendLandedexHost.prod -> 23

            // Test and any other host share the same id.
            BackendLandedexHost.test -> 22

            else -> 22
        }

    val landedexDoorOpenerUrl: String
        get() = if (BackendLandedexHost.PREDEFINED.contains(backendLandedexHost)) {
            "https://dooropener$formattedLandedexHost/api/"
        } else {
            backendLandedexHost.value
        }

    /**
     * Prod joins the prefix with a dot and test with a hyphen; any other host yields an empty
     * string, leaving the bare prefix.
     */
    private val formattedLandedexHost: String
        get() = when (backendLandedexHost) {
            BackendLandedexHost.prod -> ".${backendLandedexHost.value}"
            BackendLandedexHost.test -> "-${backendLandedexHost.value}"
            else -> ""
        }
}
