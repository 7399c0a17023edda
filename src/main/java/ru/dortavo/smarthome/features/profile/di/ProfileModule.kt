/*
 * Provides three bindings to the profile graph through companion @Provides functions: the identity
 * token repository from SDKSSOProvider, the authentication repository taken from AuthApi, and a
 * CoroutineScope on Dispatchers.IO. Only the scope is @PerFeature, so one instance is shared per
 * component; the repositories are fetched again on each injection.
 */
package ru.dortavo.smarthome.features.profile.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@Module
interface ProfileModule {
    companion object {
        @Provides
        fun identityTokenRepository(): IdentityTokenRepository {
            return SDKSSOProvider.getRepository()
        }

        @Provides
        fun authRepository(authApi: AuthApi): AuthenticationRepository {
            return authApi.authenticationRepository
        }

        @PerFeature
        @Provides
        fun dataScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)
    }
}
