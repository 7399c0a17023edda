package ru.telvolin.sso.account

import android.accounts.AccountManager

/** Android [AccountManager] for the application context. */
internal val AccountManagerProvider = {
    AccountManager.get(AccountGlobals.appContext())
}
