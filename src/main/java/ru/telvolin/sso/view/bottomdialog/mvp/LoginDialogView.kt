/*
 * Calls the presenter and its callbacks use to drive the dialog: refreshing or removing rows,
 * confirming deletion, reporting login success or errors, and opening the login form or the
 * add-account flow.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount

internal interface LoginDialogView {
    fun updateList(list: List<AccountItem>)
    fun confirmDelete(account: SSOAccount)
    fun onRemoved(items: List<AccountItem>)
    fun loginSuccess(result: AuthResult)
    fun disableAddButton()
    fun showLoginForm(url: String)
    fun addAccount(msisdn: String? = null)
    fun setError(e: Exception)
}
