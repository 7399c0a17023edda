/*
 * Publishes each handled throwable to a hot flow that observers read through errors. As a
 * singleton, every injected user shares one stream.
 */
package ru.dortavo.smarthome.core.network.error

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class RestExceptionHandler @Inject constructor() : ExceptionHandler {
    /**
     * No replay and 100 buffer slots with DROP_OLDEST, so tryEmit never fails: lagging collectors
     * lose the oldest errors, and errors emitted with no collector are dropped.
     */
    private val exceptionEmitter =
        MutableSharedFlow<Throwable>(0, EXTRA_CAPACITY, BufferOverflow.DROP_OLDEST)

    val errors: Flow<Throwable> = exceptionEmitter

    override fun handle(throwable: Throwable) {
        // tryEmit does not suspend, so handle can be called outside a coroutine.
        exceptionEmitter.tryEmit(throwable)
    }

    private companion object {
        private const val EXTRA_CAPACITY = 100
    }
}
