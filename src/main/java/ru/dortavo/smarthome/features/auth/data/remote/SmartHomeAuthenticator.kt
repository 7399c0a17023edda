/*
 * Called by OkHttp after a 401. It retries with a newer stored token, or refreshes the token once
 * under a shared lock, or logs out and returns null so OkHttp gives up.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.domain.LogoutUseCase
import timber.log.Timber

class SmartHomeAuthenticator @Inject constructor(
    private val logout: LogoutUseCase,
    private val authenticationRepository: AuthenticationRepository,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Strips the scheme, so "Bearer abc" gives "abc"; a missing header gives null, so any
        // stored token differs from it and is reused.
        val previousAuthToken = response.request.header("Authorization")
            ?.substringAfter(' ')
        val currentAccessToken = authenticationRepository.accessToken

        if (currentAccessToken == null) {
            logout()
            return null
        }
        // A different token means another request already refreshed it, so no new refresh is
        // needed.
        if (currentAccessToken != previousAuthToken) {
            return requestWithNewToken(response, currentAccessToken)
        }

        // Обновляем токен только один раз для параллельных запросов
        synchronized(SmartHomeAuthenticator::class.java) {
            // The token is read again inside the lock because the thread that held the lock before
            // may have refreshed it meanwhile.
            val accessToken = authenticationRepository.accessToken ?: run {
                logout()
                return null
            }
            if (accessToken != previousAuthToken) {
                return requestWithNewToken(response, accessToken)
            }
            // A null refresh result returns null without logging out; an exception is logged and
            // leads to logout.
            return runCatching { authenticationRepository.refreshAccessToken() }.fold(
                onSuccess = { newToken -> newToken?.let { requestWithNewToken(response, it) } },
                onFailure = {
                    Timber.e(it)
                    logout()
                    null
                },
            )
        }
    }

    private fun logout() {
        runBlocking { logout.invoke() }
    }

    private fun requestWithNewToken(response: Response, token: String): Request = response.request.newBuilder()
        .header("Authorization", "Bearer $token")
        .build()
}
