/*
 * Deletes the push token as a best-effort step: any failure other than cancellation is logged with
 * Timber and swallowed, so the caller never gets it.
 */
package ru.dortavo.smarthome.features.push.data

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.dortavo.smarthome.features.push.domain.PushRepository

import timber.log.Timber

internal class PushTokenCleanerImpl @Inject constructor(
    private val pushRepository: PushRepository
) : PushTokenCleaner {
    override suspend fun invoke() {
        // runCatching catches every Throwable, including Errors, so these are logged too rather
        // than thrown.
        runCatching { pushRepository.deleteToken() }
            // Coroutine cancellation must propagate instead of being logged
            .onFailure { if (it is CancellationException) throw it }
            .onFailure(Timber::e)
    }
}
