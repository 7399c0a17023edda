/*
 * Binds the auth feature's domain interfaces to their implementations and supplies objects from
 * the SSO and id-token SDKs. AuthRepositoryImpl backs three interfaces: AuthenticationRepository,
 * AuthRepository and IdTokenCacheHandler. NetworkModule is included so that the @NotAuthorized
 * Retrofit is available to build AuthRest.
 */
package ru.dortavo.smarthome.features.auth.di

import android.content.Context
import androidx.work.WorkManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.telvolin.idtokensdk.IdTokenSDK
import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.sso.account.IdTokenRepository
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.data.AuthRepositoryImpl
import ru.dortavo.smarthome.features.auth.data.remote.AuthRest
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.IdTokenCacheHandler
import ru.dortavo.smarthome.features.auth.domain.IdTokenProviderImpl
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@Module(includes = [NetworkModule::class])
interface AuthModule {

    /**
     * The validator provided below receives its tokens through this binding.
     */
    @Binds
    @PerFeature
    fun idTokenProvider(impl: IdTokenProviderImpl): IdTokenProviderExtended

    @Binds
    @PerFeature
    fun authenticationRepository(impl: AuthRepositoryImpl): AuthenticationRepository

    @Binds
    @PerFeature
    fun authRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @PerFeature
    fun idTokenCacheHandler(impl: AuthRepositoryImpl): IdTokenCacheHandler

    companion object {

        /**
         * Unscoped, so every injection fetches the repository from SDKSSOProvider again.
         */
        @Provides
        fun idTokenRepository(): IdTokenRepository = SDKSSOProvider.getIdTokenRepository()

        @Provides
        fun identityTokenRepository(): IdentityTokenRepository = SDKSSOProvider.getRepository()

        /**
         * Unscoped, but WorkManager.getInstance returns the process-wide instance, so repeated
         * calls all share one manager.
         */
        @Provides
        fun workManager(context: Context): WorkManager = WorkManager.getInstance(context)

        /**
         * Feature-scoped, so one validator is created per AuthComponent and the same instance is
         * exposed through AuthComponent.idTokenValidator.
         */
        @Provides
        @PerFeature
        fun idTokenValidator(
            context: Context,
            idTokenProvider: IdTokenProviderExtended
        ): IdTokenValidator = IdTokenSDK.createValidatorInAppCache(
            context = context,
            idTokenProvider = idTokenProvider
        )

        @Provides
        fun authRest(@NotAuthorized retrofit: Retrofit): AuthRest = retrofit.create(AuthRest::class.java)
    }
}
