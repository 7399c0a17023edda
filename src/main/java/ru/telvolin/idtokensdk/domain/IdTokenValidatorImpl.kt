/*
 * Returns an ID token string, fetching a new one when the stored token is missing or expired, and
 * periodically re-checking a stored token with ValidateTokenApi. getIdToken serializes the work on
 * this instance, and getIdTokenAsync runs it on Injector.executor before passing the Result to the
 * callback. Times are in seconds; idTokenValidateTimeout is compared with the gap since
 * lastTimeCheck. The token and the check time live in IdTokenRepository, and clearCache resets
 * both.
 */
package ru.telvolin.idtokensdk.domain

import java.util.concurrent.TimeUnit
import ru.telvolin.idtokensdk.Injector
import ru.telvolin.idtokensdk.data.api.ValidateTokenApi
import ru.telvolin.idtokensdk.domain.model.IdToken
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository

class IdTokenValidatorImpl(
    private val idTokenProvider: IdTokenProvider,
    private val validateTokenApi: ValidateTokenApi,
    private val idTokenRepository: IdTokenRepository,
    private val idTokenValidateTimeout: Int
) : IdTokenValidator {
    private val currentTime: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    override fun getIdToken(): Result<String> = synchronized(this) {
        return validateAndGetIdToken()
    }

    override fun getIdTokenAsync(callback: (result: Result<String>) -> Unit) {
        Injector.executor.execute { callback(getIdToken()) }
    }

    override fun clearCache() = synchronized(this) {
        idTokenRepository.lastTimeCheck = 0L
        idTokenRepository.idToken = null
    }

    /**
     * Any exception, including getOrThrow on a failed provider or the IdToken constructor
     * rejecting a token, becomes a failed Result.
     */
    private fun validateAndGetIdToken(): Result<String> = runCatching {
        val idResponse = requireIdToken()
        val currTime = currentTime
        var idToken = idResponse.idToken
        // A freshly fetched token counts as just checked. For a cached token with a timeout of
        // 300, a last check at 1000 and now at 1301, the gap of 301 exceeds 300 and triggers a
        // server check.
        if (!idResponse.isCached) {
            idTokenRepository.lastTimeCheck = currTime
            idTokenRepository.idToken = idToken
        } else if (currTime - idTokenRepository.lastTimeCheck > idTokenValidateTimeout) {
            // A rejected token is replaced by a newly fetched one; if the token is accepted, only
            // the check time moves forward.
            if (validateTokenApi.validateToken(idToken.token).isFailure) {
                idToken = IdToken(idTokenProvider.get().getOrThrow())
                idTokenRepository.lastTimeCheck = currTime
                idTokenRepository.idToken = idToken
            } else {
                idTokenRepository.lastTimeCheck = currTime
            }
        }
        idToken.token
    }

    private fun requireIdToken(): IdTokenResult {
        val idToken = idTokenRepository.idToken
        val exp = idToken?.exp ?: 0L

        // A missing exp reads as 0 and so counts as expired.
        return if (idToken == null || exp <= currentTime) {
            IdTokenResult(IdToken(idTokenProvider.get().getOrThrow()), false)
        } else {
            IdTokenResult(idToken, true)
        }
    }

    private class IdTokenResult(
        val idToken: IdToken,
        val isCached: Boolean
    )
}
