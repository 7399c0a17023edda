/*
 * Passes every constructor argument unchanged and in the same order to the superclass, adding only
 * a verbose log line when an instance is created.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfig

class ReleaseAnalyticsApi(
    installReferrerFlow: Flow<Map<String, String>>,
    manageableData: LocationTracker,
    libBuildConfig: AppConfig,
    configProvider: StateHolder,
    dispatchers: DispatcherProvider,
    remoteConfig: MARemoteConfig,
    sessionController: WebSessionManager,
    trackerController: AnalyticsApi,
    showActBarEnabled: Boolean,
) : MtsAnalyticsApiImpl(
    installReferrerFlow,
    manageableData,
    libBuildConfig,
    configProvider,
    dispatchers,
    remoteConfig,
    sessionController,
    trackerController,
    showActBarEnabled
) {

    init {
        // Runs after the superclass constructor has finished, so the line is logged only once the
        // base object is built.
        Log.v("MTS_ANALYTICS", "Init release api")
    }
}
