/*
 * Supplies the SsoComponent services that the SSO form asks for in the web-via-app flow. Most
 * services come straight from AccountGlobals. The token repository is taken from the activity
 * once, at construction, and the event publisher is read from the activity on every call.
 * AccountGlobals is initialized in init, before any other global is read. The login flow is built
 * on demand from the challenge query parameter of the activity's intent.
 */
package ru.telvolin.sso.webfromapp.ui

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.usecases.LocalAccountStore
import ru.telvolin.sso.usecases.LoginFlow
import ru.telvolin.sso.usecases.TokenValidationDeps
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase
import ru.telvolin.sso.view.SsoComponent
import ru.telvolin.sso.webfromapp.usecases.ChallengeLoginFlow
import ru.telvolin.sso.webfromapp.usecases.LocalAccountUseCase
import ru.telvolin.sso.webfromapp.usecases.ValidateTokenUseCase

class SSODependencies(val activity: SSOWebViaAppActivity) : SsoComponent {
    private val seamlessUseCases: IsSeamlessDisabledUseCase
    private val tokenRepository: IdentityTokenRepository

    init {
        // Must run before createSeamlessUseCase and every later AccountGlobals read.
        AccountGlobals.initGlobals()
        seamlessUseCases = AccountGlobals.createSeamlessUseCase()
        // This forces the activity's lazy token repository, so constructing this class also builds
        // it.
        tokenRepository = activity.getTokenRepository()
    }

    override fun getLocalAccountStore(): LocalAccountStore {
        // Each call returns a new instance; nothing is cached.
        return LocalAccountUseCase()
    }

    override fun getIdentityTokenRepository(): IdentityTokenRepository {
        return tokenRepository
    }

    override fun getAccountRepository(): AccountRepository {
        return AccountGlobals.accountRepository.value
    }

    override fun getLogger(): SSOLogger? {
        return AccountGlobals.logger
    }

    /**
     * Builds the login flow for the challenge passed in the launching intent.
     */
    override fun createLoginFlow(): LoginFlow {
        // requireNotNull throws IllegalArgumentException when the intent has no data or no
        // challenge parameter. A blank value is passed through.
        return ChallengeLoginFlow(
            AccountGlobals.ioExecutor,
            ValidateTokenUseCase(
                AccountGlobals.challengeApi,
                AccountGlobals.deviceIdUseCase,
            ),
            requireNotNull(activity.intent.data?.getQueryParameter("challenge"))
        )
    }

    override fun getSeamlessHandler(): IsSeamlessDisabledUseCase {
        return seamlessUseCases
    }

    override fun getEventPublisher(): SSOEventPublisher {
        return activity.eventPublisher
    }

    override fun getTokenValidationDeps(): TokenValidationDeps {
        return AccountGlobals.tokenValidationDeps.value
    }
}
