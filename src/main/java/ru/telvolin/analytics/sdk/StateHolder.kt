package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current ConfigState and exposes it both as a snapshot and as a StateFlow.
 */
interface StateHolder {
    val currentState: ConfigState
    val params: Map<String, Any>?
    val stateFlow: StateFlow<ConfigState>
    fun reset()
    fun setState(newConfig: ConfigState)
}
