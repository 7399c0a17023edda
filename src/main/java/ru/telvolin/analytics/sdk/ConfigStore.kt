/*
 * Keeps the SDK's current ConfigState and publishes it. Under a lock, setState merges an incoming
 * config into the current one, updates the logger, stores a flat map of public parameters and
 * pushes the result to a StateFlow. Readers take currentState, collect stateFlow or read params.
 * reset clears only params and leaves the merged state and the flow as they were.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.analytics.sdk.logger.Logger

class ConfigStore : StateHolder {

    private val lock = Any()

    private var currentConfig = ConfigState()

    private val configFlow = MutableStateFlow(ConfigState())

    override val stateFlow: StateFlow<ConfigState> = configFlow.asStateFlow()

    override val currentState: ConfigState
        get() = currentConfig

    /**
     * Null until the first setState and again after reset.
     */
    override var params: Map<String, Any>? = null
        get() = field
        private set

    override fun reset() {
        synchronized(lock) {
            Logger.d(LOG_TAG, "Reset last public config parameters")
            params = null
        }
    }

    override fun setState(newConfig: ConfigState) {
        synchronized(lock) {
            Log.d(LOG_TAG, "Config update begin")
            val result = ConfigMerger.merge(currentConfig, newConfig)
            params = result.toParamsMap()
            // Logger.setDelegate is called only for a non-null delegate, so a null one keeps
            // whatever delegate was set before.
            result.loggerDelegate?.let(Logger::setDelegate)
            Logger.setLogLevel(result.logLevel)
            // currentConfig is assigned before the flow emits, so a collector that reads
            // currentState on emission sees the new value.
            currentConfig = result
            configFlow.value = result
            Logger.d(LOG_TAG, "Config update complete")
        }
    }

    private companion object {

        private const val LOG_TAG = "MTSA_CONFIG"

        fun ConfigState.toParamsMap(): Map<String, Any> = hashMapOf(
            "networkTrafficEnabled" to networkTrafficEnabled,
            "crashReportingEnabled" to crashReportingEnabled,
            "appStartMetricEnabled" to collectAppStartMetricsEnabled,
            "eventStorageLimit" to eventStorageLimit,
            "activeTimeout" to activeTimeout,
            "backgroundTimeout" to backgroundTimeout,
        )
    }
}
