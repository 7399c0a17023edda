/*
 * Holds a mutable MARemoteConfigCfg, starting from its default, together with a dispatcher
 * provider and a config source.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigCfg

class RemoteConfigStore(
    val dispatcherProvider: DispatcherProvider,
    val remoteConfigRepository: RemoteConfigSource
) {

    var remoteConfig = MARemoteConfigCfg()

}
