/*
 * Dagger feature component that fulfils AuthApi: it takes AuthDependencies from outside, builds
 * its graph from AuthModule, and Dagger fills in the abstract properties it exposes for network
 * pieces, the repository and use cases. Where AuthApi asks for behaviour rather than objects, the
 * component delegates to use cases it holds as protected properties. authorize attaches the same
 * kinds of interceptor and authenticator that the authorized client in NetworkModule uses to a
 * caller's OkHttp builder, so clients built elsewhere authenticate the same way.
 */
package ru.dortavo.smarthome.features.auth.di

import dagger.Component
import kotlinx.coroutines.Deferred
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.network.interceptor.RequestModifyInterceptor
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.data.RevokeTokenWork
import ru.dortavo.smarthome.features.auth.data.remote.AuthorizeRequestInterceptor
import ru.dortavo.smarthome.features.auth.domain.DeleteUserUseCase
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase
import ru.dortavo.smarthome.features.auth.domain.LogoutUseCase
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(dependencies = [AuthDependencies::class], modules = [AuthModule::class])
abstract class AuthComponent : AuthApi {

    abstract override val idTokenValidator: IdTokenValidator

    /**
     * Protected so outside code reaches these use cases only through the overriding members below,
     * not directly.
     */
    protected abstract val authorizeRequestInterceptor: AuthorizeRequestInterceptor
    protected abstract val getStartScreen: GetStartScreenUseCase
    protected abstract val logout: LogoutUseCase
    protected abstract val deleteUser: DeleteUserUseCase

    abstract override val requestModifyInterceptor: RequestModifyInterceptor

    abstract override val authenticator: Authenticator
    abstract override val authenticationRepository: AuthenticationRepository
    abstract override val authorizedCallFactory: Call.Factory
    abstract override val authorizedClient: OkHttpClient
    abstract override val authorizedRetrofit: Retrofit

    abstract override val currentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase
    abstract override val userAgreementUseCase: UserAgreementUseCase

    /**
     * A getter, not a stored value, so the use case runs again on every read and nothing is
     * cached.
     */
    override val startScreen: SupportAppScreen get() = getStartScreen.invoke()

    /**
     * Returns the same builder it was given, so the caller can keep chaining and call build()
     * itself.
     */
    override fun authorize(clientBuilder: OkHttpClient.Builder) = clientBuilder
        .addInterceptor(authorizeRequestInterceptor)
        .authenticator(authenticator)

    /**
     * Dagger creates a new screen subcomponent for each read, so every fresh instance has its own
     * PerScreen bindings.
     */
    abstract val screenComponent: AuthScreenComponent

    /**
     * Members injection: fills the injectable fields of a RevokeTokenWork from this graph.
     */
    abstract fun inject(revokeTokenWork: RevokeTokenWork)

    override suspend fun logout(shouldGoToRoot: Boolean) {
        logout.invoke(shouldGoToRoot)
    }

    override suspend fun deleteUser(): Deferred<Result<Unit>> {
        return deleteUser.invoke()
    }
}
