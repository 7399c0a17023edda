package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfig
import ru.telvolin.analytics.sdk.publicapi.remoteconfig.MARemoteConfigData

/** The flow's remote config: nothing is fetched (no config host), so the active values stay empty. */
class RemoteConfigHolder : MARemoteConfig {
    override val activeConfig: Flow<MARemoteConfigData> = MutableStateFlow(MARemoteConfigData(emptyMap()))
}
