/*
 * Exposes two SSO token repositories taken from the SDK's static `SDKSSOProvider`. `@Singleton`
 * means each getter is called at most once per component, and every consumer receives that same
 * returned object.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.telvolin.sso.account.IdTokenRepository
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider

@Module
class WebSsoModule {

    @Provides
    @Singleton
    fun provideIdentityTokenRepository(): IdentityTokenRepository {
        return SDKSSOProvider.getRepository()
    }

    @Provides
    @Singleton
    fun provideIdTokenRepository(): IdTokenRepository {
        return SDKSSOProvider.getIdTokenRepository()
    }

}
