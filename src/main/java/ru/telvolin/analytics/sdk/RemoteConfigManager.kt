package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigCfg

/** The remote config of one flow: where it is fetched from, on which dispatchers, and its settings. */
internal class RemoteConfigManager(
    val dispatcherProvider: DispatcherProvider,
    val remoteConfigSource: RemoteConfigSource,
    val config: MARemoteConfigCfg,
)

/** Optional hook that may adjust a [RemoteConfigStore] before a [RemoteConfigManager] is built from it. */
internal object ConfigInitializer {
    @Volatile
    var instance: ((RemoteConfigStore) -> Unit)? = null
}
