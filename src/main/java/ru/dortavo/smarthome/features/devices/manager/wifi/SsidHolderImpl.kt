/*
 * Turns a scan request into a suspending call: the event goes out through a shared flow, and the
 * reply comes back on a channel with a one-second limit.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi

import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.manager.wifi.model.WifiPermissionsError

class SsidHolderImpl @Inject constructor() : SsidHolder {
    /**
     * With no replay and no buffer, emit waits for current collectors; with none, the event is
     * lost.
     */
    private val _fetchSsidEvent = MutableSharedFlow<Unit>()
    override val fetchSsidEvent: Flow<Unit> = _fetchSsidEvent

    /**
     * With a rendezvous channel, trySend succeeds only while getCurrentSsid waits in receive, so
     * late results are dropped.
     */
    private val ssidResult = Channel<CurrentSsidResult>()

    override fun takeSsidResult(result: CurrentSsidResult) {
        ssidResult.trySend(result)
    }

    override suspend fun getCurrentSsid(): CurrentSsidResult {
        _fetchSsidEvent.emit(Unit)
        // The limit covers only the receive; after 1 000 ms without a reply, the result is
        // Error(NeedWifiEnabled).
        return withTimeoutOrNull(FETCH_TIMEOUT) { ssidResult.receive() }
            ?: CurrentSsidResult.Error(WifiPermissionsError.NeedWifiEnabled)
    }

    private companion object {
        const val FETCH_TIMEOUT = 1_000L
    }
}
