/*
 * Routes account dialog events to SSOWebViaAppActivity. Adding an account opens AuthFormFragment,
 * and a successful login selects the account in the view model. Errors or cancel close the screen.
 */
package ru.telvolin.sso.webfromapp.ui

import android.os.Bundle
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener

class AccountDialogCallback(val activity: SSOWebViaAppActivity) :
    AccountDialogListener {

    override fun onAddAccount(msisdn: String?) {
        activity.showFragment(AuthFormFragment().apply {
            arguments = Bundle().apply { putString("arg_msisdn", msisdn) }
        })
    }

    override fun onAccountRemoved(accounts: List<SSOAccount>) {
        // The accounts argument is ignored and the repository is queried instead. The empty auth
        // form opens only once no account is left.
        if (activity.getTokenRepository().getAccounts().isEmpty()) onAddAccount()
    }

    override fun onAuthSuccess(authResult: AuthResult) {
        // при коде-заглушке просто закрываем экран
        if (authResult.code == "auth_code_stub") activity.closeScreen()
        else activity.viewModel.selectAccount(authResult.account)
    }

    override fun onError(t: Throwable) = activity.closeScreen()

    override fun onCancel() = activity.closeScreen()

}
