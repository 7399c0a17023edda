/*
 * Sends the push token with the device's hardware ID, only for an authorized user, and wraps any
 * failure except cancellation in a Result.
 */
package ru.dortavo.smarthome.features.push.domain

import android.content.Context

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.features.auth.AuthenticationRepository

class SendPushTokenUseCase @Inject constructor(
    private val applicationContext: Context,
    private val pushRepository: PushRepository,
    private val authRepository: AuthenticationRepository
) {
    /**
     * Example: if the user is not authorized, or the token is null, nothing is sent and the result
     * is success.
     */
    suspend operator fun invoke(): Result<Unit> = runCatching {
        if (authRepository.isAuthorized()) {
            val token = pushRepository.getToken()
            if (token != null) {
                pushRepository.updateToken(
                    token,
                    HardwareIdUtil.deviceId(applicationContext)
                )
            }
        }
    }.also { result ->
        // Отмена корутины не должна превращаться в неуспешный Result
        val error = result.exceptionOrNull()
        // The rethrow happens after runCatching has finished, so the cancellation leaves invoke as
        // an exception.
        if (error is CancellationException) {
            throw error
        }
    }
}
