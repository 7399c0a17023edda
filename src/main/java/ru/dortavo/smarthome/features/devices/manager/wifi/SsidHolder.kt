/*
 * Request and reply pair: getCurrentSsid emits on fetchSsidEvent and waits for the result given to
 * takeSsidResult.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult

interface SsidHolder {
    val fetchSsidEvent: Flow<Unit>
    fun takeSsidResult(result: CurrentSsidResult)

    suspend fun getCurrentSsid(): CurrentSsidResult
}
