package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.network.AuthFormListener

/**
 * This is the LoginUseCase class that implements the AddAccountUseCase interface.
 */
internal class LoginUseCase(
    val repository: IdentityTokenRepository,
    val localUserAccountUseCase: LocalAccountStore,
    val authListener: AuthFormListener?,
    val eventPublisher: SSOEventPublisher,
    val source: String?
) : AddAccountUseCase {
    /** Saves the account; LoginCompletion then makes it current and reports the result. */
    override fun invoke(code: String, redirectUrl: String, account: ru.telvolin.sso.data.SSOAccount) {
        repository.addAccount(account, LoginCompletion(this, account, code, redirectUrl))
    }
}
