/*
 * Receives the outcome of a seamless login started by SeamlessLoginRepositoryImpl. An error is
 * logged and published, then passed to the listener. A success is not reported here: the account
 * goes to the repository first, and SeamlessLoginCompletion tells the listener once that step
 * finishes.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthCallback

class SeamlessAuthCallback(
    private val owner: SeamlessLoginRepositoryImpl,
    private val listener: AuthFormListener,
) : AuthCallback {
    override fun onAuthError(e: Exception) {
        AccountGlobals.logger?.log(SSOLog.Error("seamless login error", SSOLogCategory.SEAMLESS, e))
        owner.eventPublisher.run {
            onNewEvent(
                event = EventLoginError(
                    details = "seamless login error: ${e.message}",
                    referer = (e as? HttpException)?.referer,
                    headers = (e as? HttpException)?.headers,
                    state = owner.ssoSettings.state,
                    category = SSOLogCategory.SEAMLESS
                )
            )
        }
        listener.onAuthError(e)
    }

    override fun onAuthSuccess(result: ValidatorResult.Success) {
        val token = result.token
        // Both the SSOAccount and the completion receive the token; the completion stores it as
        // the local account value.
        val account = SSOAccount(token)
        owner.repository.addAccount(
            account,
            SeamlessLoginCompletion(owner, token, account, result, listener)
        )
    }

    /**
     * A cancel is not passed on to the listener.
     */
    override fun onCancel() {}
}
