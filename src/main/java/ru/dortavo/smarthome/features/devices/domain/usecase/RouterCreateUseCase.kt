/*
 * Sends a router-creation request for a location and serial number and reports the outcome as
 * RouterConnectEvent values on one shared hot flow. execute hands back that flow and starts the
 * request only once the collector has subscribed, so the result cannot be emitted before anyone
 * listens. A success becomes Created, a conflict becomes Exist, a not-found becomes
 * NotFound(false) and any other failure becomes Error(false).
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.data.remote.model.CreateRouterRequest
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.RouterConnectEvent
import ru.dortavo.smarthome.features.devices.domain.model.toDomain

class RouterCreateUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Runs requests on the injected dispatcher, and the SupervisorJob keeps one failed child from
     * cancelling the scope for later requests.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())
    /**
     * With no replay or buffer, emit suspends until current subscribers take the event, and a
     * subscriber arriving later misses it.
     */
    private val eventsFlow = MutableSharedFlow<RouterConnectEvent>()

    /**
     * Every subscription launches another request, and all collectors of the shared flow see every
     * result. distinctUntilChanged drops only consecutive equal events for each collector.
     */
    fun execute(locationId: String, serialNumber: String): Flow<RouterConnectEvent> {
        return eventsFlow
            .onSubscription { createRouter(locationId, serialNumber) }
            .distinctUntilChanged()
    }

    private fun createRouter(locationId: String, serialNumber: String) {
        scope.launch {
            devicesRepository.runCatching {
                createRouter(CreateRouterRequest(locationId, serialNumber))
            }.onSuccess {
                eventsFlow.emit(RouterConnectEvent.Created(it.toDomain(serialNumber)))
            }.onFailure {
                when (it) {
                    is SmartHomeExceptions.ConflictException -> eventsFlow.emit(RouterConnectEvent.Exist)
                    is SmartHomeExceptions.HttpNotFoundException -> eventsFlow.emit(RouterConnectEvent.NotFound(false))
                    else -> eventsFlow.emit(RouterConnectEvent.Error(false))
                }
            }
        }
    }
}
