/*
 * Builds a new AccountManagerRegistrar on each call, wired to the system AccountManager for the
 * context from AccountGlobals.appContext().
 */
package ru.telvolin.sso.account

import android.accounts.AccountManager
import ru.telvolin.sso.usecases.AccountManagerRegistrar

internal object AccountManagerUseCaseProvider : () -> AccountManagerRegistrar {
    override fun invoke(): AccountManagerRegistrar = with(AccountGlobals) {
        AccountManagerRegistrar(
            accountManager = AccountManager.get(appContext())
        )
    }
}
