/*
 * Finishes a seamless login after the repository's addAccount reports back, so the listener hears
 * the result only after the account has been stored. On success it records the local account
 * value, publishes a success event, logs it and then hands the listener an AuthResult. That result
 * combines the validator's code and redirect URL with the account. On failure it logs, publishes
 * an error event and forwards the exception.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginAccountSuccess
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.network.AuthFormListener

class SeamlessLoginCompletion(
    private val owner: SeamlessLoginRepositoryImpl,
    private val localAccountName: String,
    private val account: SSOAccount,
    private val validationResult: ValidatorResult.Success,
    private val listener: AuthFormListener,
) : SSOCompletable {
    override fun onComplete() {
        // Runs before the event and before listener.onAuthSuccess, so the listener already sees
        // the local account set.
        owner.localUserAccountUseCase.localAccount = (localAccountName)
        val message = "seamless login success: ${account.msisdn}"
        owner.eventPublisher.run {
            onNewEvent(
                event = EventLoginAccountSuccess(
                    details = message,
                    state = owner.ssoSettings.state,
                    category = SSOLogCategory.SEAMLESS
                )
            )
        }
        AccountGlobals.logger?.log(SSOLog.Debug(message, SSOLogCategory.SEAMLESS))
        val result = AuthResult(
            code = validationResult.code, redirectUrl = validationResult.redirectUrl, account = account
        )
        listener.onAuthSuccess(result)
    }

    override fun onError(msg: Exception) {
        // The exception's text is appended only when it is non-null: msisdn "<msisdn>" with
        // message "timeout" gives "seamless login error: <msisdn> , timeout", and a null message
        // gives "seamless login error: <msisdn> ".
        val message = "seamless login error: ${account.msisdn} " + msg.message?.let { ", $it" }.orEmpty()
        // Unlike SeamlessAuthCallback, this log entry carries only the message, without the
        // exception object.
        AccountGlobals.logger?.log(SSOLog.Error(message, SSOLogCategory.SEAMLESS))
        owner.eventPublisher.onNewEvent(
            event = EventLoginError(
                details = message,
                referer = (msg as? HttpException)?.referer,
                headers = (msg as? HttpException)?.headers,
                state = owner.ssoSettings.state,
                category = SSOLogCategory.SEAMLESS
            )
        )
        listener.onAuthError(msg)
    }
}
