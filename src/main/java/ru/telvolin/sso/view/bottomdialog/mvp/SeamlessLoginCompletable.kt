/*
 * Receives the result of a seamless login for one account and reports it to the presenter. On
 * completion it stores the msisdn as the local account, logs and publishes a success event, and
 * passes an AuthResult to the view. On error it publishes an error event, logs it and sends the
 * view to the add-account flow.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginAccountSuccess
import ru.telvolin.sso.metrica.EventSeamlessLoginError

internal class SeamlessLoginCompletable(
    private val fragment: LoginDialogPresenter,
    private val msisdn: String,
    private val account: SSOAccount,
    private val success: ValidatorResult.Success
) : SSOCompletable {
    override fun onComplete() {
        // обновим состояние и стреляем #login_account_success
        fragment.localUserAccountUseCase.localAccount = msisdn
        val description = "seamless login success, account saved ${account.msisdn}"
        val loginAccountSuccessEvent = EventLoginAccountSuccess(
            details = description,
            state = fragment.ssoSettings.state,
            category = SSOLogCategory.SEAMLESS
        )
        fragment.logger?.log(
            SSOLog.Debug(
                message = description,
                category = SSOLogCategory.SEAMLESS
            )
        )
        fragment.eventPublisher.onNewEvent(loginAccountSuccessEvent)
        // вернём результат авторизации
        val authResult = AuthResult(success.code, success.redirectUrl, account)
        fragment.view?.loginSuccess(authResult)
    }

    /**
     * The exception itself is not logged or forwarded, and only the account's msisdn goes into the
     * description.
     */
    override fun onError(msg: Exception) {
        val description = "seamless login error ${account.msisdn}"
        val seamlessLoginErrorEvent = EventSeamlessLoginError(
            details = description,
            state = fragment.ssoSettings.state
        )
        fragment.eventPublisher.onNewEvent(seamlessLoginErrorEvent)
        fragment.logger?.log(
            SSOLog.Error(
                message = description,
                category = SSOLogCategory.SEAMLESS
            )
        )
        // Called with no msisdn argument.
        fragment.view?.addAccount()
    }
}
