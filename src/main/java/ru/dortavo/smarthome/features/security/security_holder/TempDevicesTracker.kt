/*
 * Keeps a shared list of one location's devices that carry at least one security category.
 * trackDevices cancels any earlier collection and starts a new one on the IO scope, which writes
 * each filtered repository emission into the state flow; devices is that flow, which is null until
 * the first emission arrives. When a collector of devices completes and no subscribers remain, the
 * background collection is cancelled.
 */
package ru.dortavo.smarthome.features.security.security_holder

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.security.model.SecurityCategory

class TempDevicesTracker @Inject constructor(
    private val devicesRepository: DevicesRepository
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _devices = MutableStateFlow<List<DeviceWithRelations>?>(null)
    /**
     * This runs each time a collector of devices finishes, and stops tracking only if no other
     * collector is still subscribed.
     */
    val devices = _devices.onCompletion {
        if (_devices.subscriptionCount.value == 0) {
            trackDevicesJob?.cancel()
        }
    }
    private var trackDevicesJob: Job? = null

    /**
     * Track devices from repository
     * And filter it by SecurityCategory
     */
    fun trackDevices(locationId: String) = devices.also {
        // Only one collection runs at a time, so calling again with another locationId replaces
        // the previous location's tracking.
        trackDevicesJob?.cancel()
        trackDevicesJob = scope.launch {
            devicesRepository.trackDevices(locationId).collectLatest { devices ->
                _devices.value = devices.filter { device ->
                    device.categories?.any { category -> SecurityCategory.values().any { it.value == category } } == true
                }
            }
        }
    }
}
