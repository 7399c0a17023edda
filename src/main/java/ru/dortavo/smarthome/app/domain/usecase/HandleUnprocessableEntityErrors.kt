/*
 * Listens to the REST error stream and runs a sync of the current location for each response error
 * with code 422. Collecting suspends the caller until the error flow ends, so it needs its own
 * coroutine.
 */
package ru.dortavo.smarthome.app.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase

class HandleUnprocessableEntityErrors @Inject constructor(
    private val restExceptionHandler: RestExceptionHandler,
    private val syncCurrentLocationUseCase: SyncCurrentLocationUseCase
) {
    /**
     * Exceptions that are not ResponseError give a null code and are filtered out.
     */
    suspend operator fun invoke() = restExceptionHandler.errors
        .filter { (it as? SmartHomeExceptions.ResponseError)?.code == UNPROCESSABLE_ENTITY_ERROR_CODE }
        .buffer(capacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
        .collect {
            syncCurrentLocationUseCase()
        }

    companion object {
        const val UNPROCESSABLE_ENTITY_ERROR_CODE = 422
    }
}
