/*
 * Returns an ID token string taken from IdTokenProviderExtended on every call, storing only the
 * last validation time in IdTokenRepository. A token expiring within TIME_DELTA seconds is
 * refreshed at once. Otherwise, once idTokenValidateTimeout seconds have passed since the last
 * check, the server validates the token and a rejected one is refreshed. Calls are serialized on
 * this instance, and getIdTokenAsync runs them on Injector.executor.
 */
package ru.telvolin.idtokensdk.domain

import java.util.concurrent.TimeUnit
import ru.telvolin.idtokensdk.Injector
import ru.telvolin.idtokensdk.data.api.ValidateTokenApi
import ru.telvolin.idtokensdk.domain.model.IdToken
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository

class IdTokenValidatorInAppCache(
    private val idTokenProvider: IdTokenProviderExtended,
    private val validateTokenApi: ValidateTokenApi,
    private val idTokenRepository: IdTokenRepository,
    private val idTokenValidateTimeout: Int
) : IdTokenValidator {
    companion object {
        private const val TIME_DELTA = 5
    }

    private val currentTime: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    override fun getIdToken(): Result<String> = synchronized(this) {
        return validateAndGetIdToken()
    }

    override fun getIdTokenAsync(callback: (result: Result<String>) -> Unit) {
        Injector.executor.execute { callback(getIdToken()) }
    }

    @Synchronized
    override fun clearCache() {
        // Only the check time is reset, which forces a server check on the next call; the token
        // itself stays with the provider.
        idTokenRepository.lastTimeCheck = 0L
    }

    private fun validateAndGetIdToken(): Result<String> = runCatching {
        var idToken = requireIdToken()
        val currTime = currentTime

        // With now at 1000 and exp at 1004, 1004 < 1005, so the token is refreshed; a missing exp
        // reads as 0 and so always refreshes.
        if ((idToken.exp ?: 0L) < TIME_DELTA + currTime) {
            idToken = IdToken(idTokenProvider.refresh().getOrThrow())
            idTokenRepository.lastTimeCheck = currTime
        } else if (currTime - idTokenRepository.lastTimeCheck > idTokenValidateTimeout) {
            if (validateTokenApi.validateToken(idToken.token).isFailure) {
                idToken = IdToken(idTokenProvider.refresh().getOrThrow())
                idTokenRepository.lastTimeCheck = currTime
            } else {
                idTokenRepository.lastTimeCheck = currTime
            }
        }

        return@runCatching idToken.token
    }

    private fun requireIdToken(): IdToken = IdToken(idTokenProvider.get().getOrThrow())
}
