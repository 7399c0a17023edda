package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.metrica.EventLoginNewSuccess

/**
 * This is the LoginCompletion class that implements the SSOCompletable interface. This class is used
 * to handle the completion of a login process. It has four properties: loginUseCase, account, clientId,
 * and redirectUrl.
 */
internal class LoginCompletion(val loginUseCase: LoginUseCase, val account: SSOAccount, val clientId: String, val redirectUrl: String) :
    SSOCompletable {
    /**
     * Success is published and logged before the account is set locally, and the listener is told
     * last, so it runs after setLocalAccount returns.
     */
    override fun onComplete() {
        loginUseCase.eventPublisher.onNewEvent(EventLoginNewSuccess())
        AccountGlobals.logger?.log(SSOLog.Debug("login success ${account.msisdn}", SSOLogCategory.ACCOUNT_MANAGER))
        loginUseCase.localUserAccountUseCase.localAccount = account.token
        loginUseCase.authListener?.onAuthSuccess(AuthResult(clientId, redirectUrl, account))
    }

    /**
     * On failure the local account is left untouched. A null authListener means only the event and
     * the log record the error.
     */
    override fun onError(msg: Exception) {
        loginUseCase.eventPublisher.onNewEvent(
            EventLoginError(
                "login error: $msg",
                category = SSOLogCategory.ACCOUNT_MANAGER
            )
        )
        AccountGlobals.logger?.log(SSOLog.Error("login error", SSOLogCategory.ACCOUNT_MANAGER, msg))
        loginUseCase.authListener?.onAuthError(msg)
    }
}
