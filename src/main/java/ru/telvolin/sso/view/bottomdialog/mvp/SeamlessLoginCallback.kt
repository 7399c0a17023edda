/*
 * Receives the outcome of a seamless login that SeamlessStartAction starts for one account. Every
 * error is logged and published as an event and then handled by type. A missing identity token
 * removes the account and opens the add flow with its msisdn. A consent error that has a referer
 * opens the login form. Any other error is shown and the row is marked seamless. On success a new
 * account built from the returned token is stored, and completion goes to
 * SeamlessLoginCompletable.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.HttpException
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.ShowConsentFormException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventSeamlessLoginError
import ru.telvolin.sso.network.AuthCallback

internal class SeamlessLoginCallback(
    private val presenter: LoginDialogPresenter,
    private val account: SSOAccount
) : AuthCallback {

    override fun onComplete() {
    }

    override fun onAuthError(e: Exception) {
        presenter.logger?.log(
            SSOLog.Error(
                message = "seamless login error",
                category = SSOLogCategory.SEAMLESS,
                throwable = e
            )
        )
        presenter.eventPublisher.onNewEvent(
            EventSeamlessLoginError(
                details = "seamless login error: ${e.message}",
                referer = (e as? HttpException)?.referer,
                state = presenter.ssoSettings.state,
                headers = (e as? HttpException)?.headers
            )
        )
        when(e) {
            is IdTokenNotFoundException -> {
                // The account is dropped from the repository first. Then the view gets the current
                // rows and is offered adding an account with the same msisdn.
                presenter.repository.remove(account)
                presenter.view?.onRemoved(presenter.accountItems)
                presenter.view?.addAccount(account.msisdn)
            }
            else -> {
                if (e is ShowConsentFormException) {
                    val referer = e.referer
                    if (referer != null) {
                        presenter.view?.showLoginForm(referer)
                        // Returning here skips setError and the row reset. A consent error with no
                        // referer falls through to both.
                        return
                    }
                }
                presenter.view?.setError(e)
                LoginDialogPresenter.updateSelection(presenter, account, isSeamless = true)
            }
        }
    }

    override fun onAuthSuccess(result: ValidatorResult.Success) {
        presenter.view?.disableAddButton()
        val token = result.token
        // The stored account is built from the returned token alone, not from the account that
        // started the login.
        val newAccount = SSOAccount(token)
        presenter.repository.addAccount(
            newAccount,
            SeamlessLoginCompletable(presenter, token, newAccount, result)
        )
    }
}
