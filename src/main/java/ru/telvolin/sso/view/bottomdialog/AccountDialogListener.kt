package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount

/**
 * onHide and onShowLoginForm default to doing nothing; every other callback must be implemented.
 */
interface AccountDialogListener {

    /* Аккаунт авторизован */
    fun onAuthSuccess(authResult: AuthResult)

    /* Аккаунты удалены */
    fun onAccountRemoved(accounts: List<SSOAccount>)

    /* Добавление аккаунта */
    fun onAddAccount(msisdn: String? = null)

    /* Окно закрыто без действий */
    fun onCancel()

    /* Окно скрыто */
    fun onHide() {

    }

    /* Показ формы логина */
    fun onShowLoginForm(url: String) {

    }

    /* Показ ошибки */
    fun onError(t: Throwable)
}
