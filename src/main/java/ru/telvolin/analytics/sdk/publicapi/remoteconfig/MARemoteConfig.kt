package ru.telvolin.analytics.sdk.publicapi.remoteconfig

import kotlinx.coroutines.flow.Flow

/** The remote config of a flow: the active values, as they change. */
public interface MARemoteConfig {
    public val activeConfig: Flow<MARemoteConfigData>
}

/** Active remote config values by key. */
public data class MARemoteConfigData(public val values: Map<String, Any>)

/** Parameters of a remote config fetch. */
public data class MARemoteConfigCfg(public val params: Map<String, String> = emptyMap())

/** Outcome of a remote config fetch or activation. */
public sealed class MARemoteConfigResult {
    public data class Success(public val data: MARemoteConfigData) : MARemoteConfigResult()
    public data class Error(public val cause: Throwable) : MARemoteConfigResult()
}
