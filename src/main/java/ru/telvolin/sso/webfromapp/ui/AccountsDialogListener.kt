/*
 * Forwards AccountsBottomDialog events from AccountsFragment to the hosting SSOWebViaAppActivity
 * and its activityHelper. Each method casts sdkssoDeps to that activity, so any other host fails
 * with ClassCastException.
 */
package ru.telvolin.sso.webfromapp.ui

import android.os.Bundle
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener

internal class AccountsDialogListener(private val fragment: AccountsFragment) :
    AccountDialogListener {
    override fun onAddAccount(msisdn: String?) {
        // The dialog is hidden before the auth form is shown, and a null dialog is skipped.
        fragment.accountsDialog?.hide()
        (fragment.sdkssoDeps as SSOWebViaAppActivity).activityHelper.activity.showFragment(
            AuthFormFragment().apply {
                // The msisdn may be null, and MsisdnArgReader reads it back under this key.
                arguments = Bundle().apply { putString("arg_msisdn", msisdn) }

            }
        )
    }

    override fun onAccountRemoved(accounts: List<SSOAccount>) {
        (fragment.sdkssoDeps as SSOWebViaAppActivity).activityHelper.onAccountRemoved(accounts)

    }

    override fun onAuthSuccess(authResult: AuthResult) {
        // The dialog is hidden first, and the helper then handles the result.
        fragment.accountsDialog?.hide()
        (fragment.sdkssoDeps as SSOWebViaAppActivity).activityHelper.onAuthSuccess(authResult)
    }

    override fun onError(t: Throwable) {
        (fragment.sdkssoDeps as SSOWebViaAppActivity).activityHelper.activity.closeScreen()
    }

    override fun onCancel() {
        (fragment.sdkssoDeps as SSOWebViaAppActivity).activityHelper.activity.closeScreen()
    }
}
