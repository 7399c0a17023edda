/*
 * Asks the repository to send a sync property set to true for one device and returns the outcome
 * as a Result. Cancellation is rethrown, so a cancelled coroutine still stops. Other errors are
 * logged and returned as failures. invokeCycle hands the same call, with REFRESH_DELAY, to the
 * invokeCycle helper on the given context.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.utils.lang.invokeCycle
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

import timber.log.Timber

/**
 * Вызов синхронизации устройств с внешним сервером
 * */
class ExternalDeviceStateRefreshUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) {

    suspend operator fun invoke(deviceId: String, deviceType: Int): Result<Unit> {
        val result = runCatching {
            val syncState = Property(PropertyNames.SYNC.key, true)

            devicesRepository.sendPropertyCommand(
                deviceId = deviceId, deviceType = deviceType, property = syncState
            )
        }

        result.exceptionOrNull()?.let {
            // kotlinx coroutine cancellation is this exception type. Catching it inside
            // runCatching without rethrowing would hide cancellation as an ordinary failure.
            if (it is CancellationException) {
                throw it
            }

            // Non-cancellation errors are only logged at debug level. The caller still receives
            // them through the returned Result.
            Timber.d(it.stackTraceToString())
        }

        return result
    }

    suspend fun invokeCycle(
        scope: CoroutineContext, deviceId: String, deviceType: Int
    ) = scope.invokeCycle(REFRESH_DELAY) {
        invoke(deviceId, deviceType)
    }

    companion object {

        /**
         * Passed to the invokeCycle helper as its delay argument.
         */
        const val REFRESH_DELAY = 5000L
    }
}
