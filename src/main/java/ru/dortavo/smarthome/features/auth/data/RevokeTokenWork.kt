/*
 * Revokes a server session in the background: it reads both token headers from its input data,
 * calls AuthRest.revokeAccess, and maps the outcome to a WorkManager result. Missing tokens skip
 * the call and count as success.
 */
package ru.dortavo.smarthome.features.auth.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.auth.data.remote.AuthRest
import ru.dortavo.smarthome.features.auth.di.AuthComponent

/** Число попыток, после которого отзыв токена завершается ошибкой. */
private const val MAX_ATTEMPTS = 3

/**
 * Отзывает серверную сессию по токенам, переданным во входных данных задачи.
 * При ошибке задача повторяется, пока не исчерпаны попытки.
 */
class RevokeTokenWork(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var authRest: AuthRest

    /**
     * authRest is only set when the holder returns an AuthComponent; otherwise reading it in
     * doWork throws inside runCatching and is treated as a retryable error.
     */
    init {
        (AuthApiHolder.get() as? AuthComponent)?.inject(this)
    }

    override suspend fun doWork(): Result {
        val error = runCatching {
            val accessTokenHeader = inputData.getString("Authorization")
            val sessionTokenHeader = inputData.getString("Access-Token")
            if (accessTokenHeader != null && sessionTokenHeader != null) {
                authRest.revokeAccess(
                    authorization = accessTokenHeader,
                    sessionToken = sessionTokenHeader,
                )
            }
        }.exceptionOrNull()
        // Cancellation is rethrown so WorkManager sees the job stopped, instead of it becoming a
        // retry or a failure.
        if (error is CancellationException) throw error

        return when {
            error == null -> Result.success()
            // Эти ошибки не повторяем: считаем работу выполненной.
            error is SmartHomeExceptions.HttpNotFoundException ||
                error is SmartHomeExceptions.AuthorizedException
            -> Result.success()

            // runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the fourth run (count 3)
            // fails.
            runAttemptCount < MAX_ATTEMPTS -> Result.retry()
            else -> Result.failure()
        }
    }
}
