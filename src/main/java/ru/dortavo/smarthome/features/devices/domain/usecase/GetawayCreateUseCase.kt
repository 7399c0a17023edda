package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onSubscription
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.CreatedRouter
import ru.dortavo.smarthome.features.devices.domain.model.RouterConnectEvent

/**
 * UseCase для создания шлюза к роутеру.
 *
 * Создает шлюз (Gateway) для созданного/выбранного роутера.
 *
 * ## Процесс
 * 1. Создает шлюз через [DevicesRepository.createRouterGateway]
 * 2. Возвращает Flow с событиями (Success/Error/NotFound)
 *
 * ## Обработка ошибок
 * - [SmartHomeExceptions.ConflictException] → [RouterConnectEvent.NotFound]
 * - Другие ошибки → [RouterConnectEvent.Error]
 *
 * ## Управление жизненным циклом
 * - [execute] — создает Flow, шлюз создается lazily при [Flow.onSubscription]
 * - [cancel] — отменяет корутины scope
 * - [deleteRouter] — удаляет роутер при ошибке
 *
 * @see RouterConnectEvent
 */
class GetawayCreateUseCase
@Inject
constructor(
    private val devicesRepository: DevicesRepository,
) {

    // With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
    // until every subscriber has received it.
    private val eventsFlow = MutableSharedFlow<RouterConnectEvent>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Начинает создание шлюза для роутера.
     *
     * Flow начинает collect и только после collect запускается [createRouterGateway].
     *
     * @param createdRouter информация о созданном/выбранном роутере
     * @return [Flow] с событиями [RouterConnectEvent]
     */
    fun execute(createdRouter: CreatedRouter): Flow<RouterConnectEvent> {
        // All calls share one flow, so each new subscription starts another gateway creation, and
        // its events reach every collector.
        return eventsFlow
            .onSubscription { createRouterGateway(createdRouter) }
            .distinctUntilChanged()
    }

    /**
     * Удаляет устройство (роутер) при ошибке.
     *
     * @param error ошибка, событие о которой отправляется после попытки удаления
     * @param createdRouter информация об устройстве для удаления
     * @return [Result] с результатом удаления
     */
    suspend fun deleteRouter(error: RouterConnectEvent.RouterConnectError?, createdRouter: CreatedRouter): Result<Unit> {
        // runCatching also catches CancellationException, so cancellation here comes back as a
        // failed Result.
        val deleteResult = runCatching {
            devicesRepository.deleteDevice(createdRouter.deviceType, createdRouter.deviceId)
        }
        // The event's flag becomes false when deletion succeeded and true when it failed. Without
        // an event, the scope is only cancelled.
        if (deleteResult.isSuccess) {
            if (error != null) {
                onCreateGatewayError(error.copyInstance(false))
            } else {
                cancel()
            }
        }

        return deleteResult.exceptionOrNull()
            ?.let {
                if (error == null) {
                    cancel()
                } else {
                    onCreateGatewayError(error.copyInstance(true))
                }
                deleteResult
            } ?: deleteResult
    }

    /**
     * Создает шлюз для роутера и обрабатывает результат.
     *
     * - Success → emit Success
     * - ConflictException → deleteRouter + emit NotFound
     * - Other error → deleteRouter + emit Error
     */
    private suspend fun createRouterGateway(createdRouter: CreatedRouter) {
        // Launched so that onSubscription returns at once. The request runs on IO until cancel()
        // stops it.
        scope.launch {
            val result = runCatching {
                devicesRepository.createRouterGateway(createdRouter.deviceId)
            }
            if (result.isSuccess) {
                eventsFlow.emit(
                    RouterConnectEvent.Success(createdRouter)
                )
                // This also cancels the running coroutine, so no other event follows Success.
                cancel()
            }
            result.exceptionOrNull()?.let { error ->
                val event = if (error is SmartHomeExceptions.ConflictException) {
                    RouterConnectEvent.NotFound(false)
                } else {
                    RouterConnectEvent.Error(false)
                }
                // Runs inside the launched coroutine, so the error event is emitted before
                // cancel() stops it.
                deleteRouter(event, createdRouter)
            }
        }
    }

    private fun cancel() {
        // Only the children are cancelled, so the scope stays active and later execute calls can
        // still launch.
        scope.coroutineContext.cancelChildren()
    }

    private suspend fun onCreateGatewayError(result: RouterConnectEvent.RouterConnectError) {
        eventsFlow.emit(result)
        cancel()
    }
}
