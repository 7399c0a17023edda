package ru.telvolin.push.data.domain

import ru.telvolin.push.data.model.Platform

/**
 * Keeps the user's id token and the transports' tokens, and sends them to the push server, either at once
 * or through a worker that retries. The update*Local calls answer whether the stored token changed.
 */
interface TokensInteractor {
    fun updateFcmTokenLocal(token: String, clientAppName: String): Boolean
    fun updateMpsTokenLocal(token: String, clientAppName: String): Boolean
    fun updateIdTokenLocal(idToken: String, clientAppName: String): Boolean
    suspend fun uploadAllTokens(clientAppName: String)
    fun uploadAllTokensWithRemoteWorker(clientAppName: String)
    suspend fun uploadPlatformToken(clientAppName: String, platform: Platform)
    fun uploadPlatformTokenWithRemoteWorker(clientAppName: String, platform: Platform)
    suspend fun invalidateTokens(clientAppName: String)
    fun invalidateTokensWithRemoteWorker(clientAppName: String)
}
