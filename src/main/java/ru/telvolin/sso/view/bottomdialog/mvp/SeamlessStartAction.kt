/*
 * Starts a seamless login for one account when invoked. It starts the login flow and builds an
 * AuthRequest from the dialog settings and the account's token, then adds the device id. If the
 * account's msisdn is listed as disabled under this client id, it forces a login prompt. The
 * request goes to the flow with a SeamlessLoginCallback, and a startAuthorize entry is passed to
 * the global log lambda.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.AuthLogDetails
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.usecases.seamless.DisabledAccountsReader

internal class SeamlessStartAction(
    private val presenter: LoginDialogPresenter,
    private val account: SSOAccount
) : () -> Unit {

    override fun invoke() {
        // start is called before startWith, and the request is assembled between the two calls.
        presenter.seamlessUseCase.start()

        val idToken = account.token
        val settings = presenter.ssoSettings

        val request = AuthRequest(
            clientId = settings.clientId,
            idToken = idToken,
            redirectUri = settings.redirectUrl,
            scopes = settings.scopes.toList(),
            theme = settings.theme?.parameter,
            state = settings.state,
            mode = settings.mode,
            language = settings.language,
            service = settings.service,
            tid = settings.tid,
        )

        request.deviceId = presenter.repository.getDeviceId()

        val disabledAccounts = with(presenter.isSeamlessDisabledUseCase) {
            DisabledAccountsReader.readDisabledAccounts(storage)
        }

        // Maps client ids to msisdns. If this clientId has an entry holding account.msisdn, prompt
        // becomes login; a missing entry or an msisdn not in it leaves prompt unset.
        disabledAccounts[settings.clientId]
            ?.contains(account.msisdn)
            ?.let { isDisabled ->
                if (isDisabled) {
                    request.prompt = "login"
                }
            }

        val callback = SeamlessLoginCallback(presenter, account)
        presenter.seamlessUseCase.startWith(request, callback)

        // Logged after startWith returns, with the fixed step name startAuthorize.
        AccountGlobals.logDetailsLambda().invoke(
            with(presenter.ssoSettings) {
                AuthLogDetails(clientId, state, "startAuthorize")
            }
        )
    }
}
