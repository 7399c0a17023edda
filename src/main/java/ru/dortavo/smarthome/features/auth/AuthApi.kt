/*
 * Declares what the auth feature exposes to the rest of the app: its start screen, token
 * repository, work manager, HTTP plumbing that attaches authorization, and account use cases.
 * Implementations supply only the builder form of authorize; the client form is derived from it.
 */
package ru.dortavo.smarthome.features.auth

import androidx.work.WorkManager
import kotlinx.coroutines.Deferred
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface AuthApi {

    val startScreen: SupportAppScreen

    val authenticationRepository: AuthenticationRepository

    val workManager: WorkManager

    val authenticator: Authenticator

    val requestModifyInterceptor: Interceptor

    val authorizedCallFactory: Call.Factory

    val authorizedClient: OkHttpClient

    val authorizedRetrofit: Retrofit

    val userAgreementUseCase: UserAgreementUseCase

    val idTokenValidator: IdTokenValidator

    val currentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase

    fun authorize(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder

    suspend fun logout(shouldGoToRoot: Boolean = true)

    /**
     * Copies the client's settings through newBuilder, so the passed client is left unchanged,
     * then builds a separate authorized client from the decorated builder.
     */
    fun authorize(client: OkHttpClient): OkHttpClient = authorize(client.newBuilder()).build()

    suspend fun deleteUser(): Deferred<Result<Unit>>
}
