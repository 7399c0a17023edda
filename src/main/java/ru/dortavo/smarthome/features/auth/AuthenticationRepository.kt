/*
 * Abstracts the SSO session: the current account, access and session tokens readable directly or
 * as Flows, token refresh that may return null, and an authorization check.
 */
package ru.dortavo.smarthome.features.auth

import kotlinx.coroutines.flow.Flow
import ru.telvolin.sso.data.SSOAccount
import ru.dortavo.smarthome.features.auth.domain.AuthConfig

interface AuthenticationRepository {

    fun fakeAuthorize()

    fun refreshAccessToken(): String?

    suspend fun getAuthConfig(): AuthConfig

    val currentAccount: SSOAccount?

    val accessToken: String?

    val sessionToken: String?

    fun trackAccessToken(): Flow<String?>

    fun trackSessionToken(): Flow<String?>

    val guid: String?

    fun isAuthorized(): Boolean
}
