/*
 * Runs repository.clear on its own IO scope: invoke launches and returns at once, and close
 * cancels clears still running.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import java.io.Closeable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository

internal class ClearAcknowledgedEventIdsImpl @Inject constructor(
    private val repository: AcknowledgedEventIdsRepository
) : ClearAcknowledgedEventIds, Closeable {
    /**
     * With SupervisorJob, one failed clear leaves the scope usable.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override operator fun invoke() {
        scope.launch {
            repository.clear()
        }
    }

    /**
     * Only children are cancelled, so the scope stays active and invoke works after close.
     */
    override fun close() = scope.coroutineContext.cancelChildren()
}
