/*
 * Wires one analytics flow. The config and launch id feed a Room database, an event tracker over
 * that database, and the public API object, each built on first access and then kept. The location
 * store and config store are handed to both the tracker and the API, and the API also receives the
 * tracker, so they all work on the same instances.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.room.Room
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/** The objects of one analytics flow, built on first use. */
internal class AnalyticsComponent(
    val context: Context,
    val config: MtsAnalyticsConfig2,
    val launchId: String,
    val isMain: Boolean,
) {
    val dispatchers: DispatcherProvider = IoDispatcherProvider()
    val configStore: ConfigStore = ConfigStore()
    val location = LocationStore()

    val database: AnalyticsDatabase by lazy {
        // Uses one file per flow id, so flowId "main" gives mts_analytics_main.db. When the schema
        // version has no migration, Room rebuilds the database instead of failing.
        Room.databaseBuilder(context.applicationContext, AnalyticsDatabase::class.java, "mts_analytics_${config.flowId}.db")
            .fallbackToDestructiveMigration(true)
            .build()
    }

    val tracker: EventTracker by lazy {
        EventTracker(AnalyticsStore(database), HttpEventSender(config.collectorUrl), configStore, location, launchId)
    }

    /**
     * Exposed as a Lazy rather than a delegated property, so the holder itself is handed out and
     * the object is built only when its value is read. The debug flag comes from the app's
     * FLAG_DEBUGGABLE bit.
     */
    val api: Lazy<MtsAnalyticsApi> = lazy {
        ReleaseAnalyticsApi(
            installReferrerFlow = MutableStateFlow(emptyMap()),
            manageableData = location,
            libBuildConfig = LibBuildConfig(config, context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0),
            configProvider = configStore,
            dispatchers = dispatchers,
            remoteConfig = RemoteConfigHolder(),
            sessionController = WebSessions(configStore, launchId),
            trackerController = tracker,
            showActBarEnabled = isMain,
        )
    }

    private val remoteConfig: RemoteConfigSource by lazy { OfflineRemoteConfigSource() }

    fun remoteConfigSource(): RemoteConfigSource = remoteConfig
}
