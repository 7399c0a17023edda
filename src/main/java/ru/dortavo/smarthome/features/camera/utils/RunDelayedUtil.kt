package ru.dortavo.smarthome.features.camera.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits the given milliseconds, then runs block; exceptions from block come back as a failed
 * Result.
 */
internal suspend fun CoroutineScope.runDelayed(
    delay: Long = 5000,
    block: suspend () -> Unit
): Result<Unit> = runCatching {
    delay(delay)
    if (isActive) {
        block()
    }
}.onFailure {
    // Cancellation is passed on instead of being wrapped into the result
    if (it is CancellationException) throw it
}
