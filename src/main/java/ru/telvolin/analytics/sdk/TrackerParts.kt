package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/** Meta data added to an event; empty when it could not be read. */
data class ConfigResult(val params: Map<String, Any> = emptyMap())

/** Current network: "WIFI", "ETHERNET", a cellular type, "CELL" or "" when unknown; isVpn null when unknown. */
data class NetworkState(val networkType: String, val isVpn: Boolean?)

/** The application context with the flow's config. */
class ContextHolder(val context: Context, val config: MtsAnalyticsConfig2)

/** Where NetworkTypeLambda reads the context and the cellular generation from. */
interface NetworkTypeSource {
    val holder: ContextHolder
    suspend fun cellularType(): String
}

/** Receives on/off flag updates (FlagEmitter). */
interface FlagSource {
    val flagUpdates: MutableSharedFlow<Boolean>
}

/** Owner of the preference table (EventSaveLambda). */
interface PreferenceOwner {
    val dao: PreferenceDao
}

/** A cached entry: its key and when it was stored. */
interface CacheStore {
    val key: String?
    val timestamp: Long
}

/** Scopes for the SDK's background work: one failing child does not cancel the others. */
internal object CoroutineScopeFactory {
    fun create(dispatcher: kotlinx.coroutines.CoroutineDispatcher) =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + dispatcher)
}
