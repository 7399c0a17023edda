/*
 * Starts a seamless login for an account already on the device. Client settings and the account's
 * token go into an AuthRequest that runs through the given LoginFlow. A SeamlessAuthCallback
 * receives the result, then a SeamlessLoginCompletion. Both reach back into this object's internal
 * settings, repository, local account store and event publisher.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.usecases.LocalAccountStore
import ru.telvolin.sso.usecases.LoginFlow

class SeamlessLoginRepositoryImpl(
    seamlessLoginUseCase: LoginFlow,
    internal val ssoSettings: SSOSettings,
    internal val repository: IdentityTokenRepository,
    internal val localUserAccountUseCase: LocalAccountStore,
    internal val eventPublisher: SSOEventPublisher,
) : SeamlessLoginRepository {
    private val seamlessUseCase: LoginFlow = seamlessLoginUseCase

    override fun loginSeamless(account: SSOAccount, listener: AuthFormListener) {
        seamlessUseCase.startWith(
            AuthRequest(
                clientId = ssoSettings.clientId,
                idToken = account.token,
                redirectUri = ssoSettings.redirectUrl,
                scopes = ssoSettings.scopes.toList(),
                theme = ssoSettings.theme?.parameter,
                state = ssoSettings.state,
                mode = ssoSettings.mode,
                language = ssoSettings.language,
                service = ssoSettings.service,
                tid = ssoSettings.tid,
            ).apply {
                // Set after construction, from the repository on the calling thread, before the
                // flow starts.
                deviceId = repository.getDeviceId()
            }, SeamlessAuthCallback(this, listener)
        )
    }

    /**
     * Delegates to the flow's no-argument start().
     */
    override fun cancel() {
        seamlessUseCase.start()
    }

    override fun destroy() {
        seamlessUseCase.destroy()
    }
}
