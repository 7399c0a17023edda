package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigCfg

class RemoteConfigStore(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConfigRepository: RemoteConfigSource
) {

    /**
     * Starts as a default-constructed config, so this non-null field always holds a value.
     */
    private var remoteConfig = MARemoteConfigCfg()

}
