package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthParams
import ru.telvolin.sso.usecases.LocalUserAccountUseCase
import ru.telvolin.sso.usecases.SeamlessLoginUseCase
import ru.telvolin.sso.usecases.SeamlessUseCase

/**
 * The callbacks reach settings, the repository, the local-account use case and the publisher
 * through these internal properties.
 */
class SeamlessLoginRepositoryImpl(
    seamlessLoginUseCase: SeamlessLoginUseCase,
    internal val ssoSettings: SSOSettings,
    internal val repository: IdentityTokenRepository,
    internal val localUserAccountUseCase: LocalUserAccountUseCase,
    internal val eventPublisher: SSOEventPublisher,
) : SeamlessLoginRepository {
    private val seamlessUseCase: SeamlessUseCase = seamlessLoginUseCase

    override fun loginSeamless(account: SSOAccount, listener: AuthFormListener) {
        seamlessUseCase.startWith(
            AuthParams(
                serviceId = ssoSettings.clientId,
                msisdn = account.token,
                returnUrl = ssoSettings.redirectUrl,
                scope = ssoSettings.scopes.toList(),
                theme = ssoSettings.theme?.parameter,
                tid = ssoSettings.state,
                loginConfirm = ssoSettings.mode,
                lang = ssoSettings.language,
                inntDisplay = ssoSettings.service,
                uid = ssoSettings.tid,
            ).apply {
                // The device ID is read from the repository again on every login.
                deviceId = repository.getDeviceId()
            }, SeamlessAuthCallback(this, listener)
        )
    }

    override fun cancel() {
        seamlessUseCase.start()
    }

    /**
     * Delegates teardown to the use case.
     */
    override fun destroy() {
        seamlessUseCase.destroy()
    }
}
