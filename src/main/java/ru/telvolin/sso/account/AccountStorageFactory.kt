/*
 * Each invoke builds a new composite over three preference-backed stores named "accounts",
 * "accounts_fixed" and "accounts_email". All three share the account manager read from
 * AccountGlobals at call time.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.account.storage.CompositeAccountStorage
import ru.telvolin.sso.account.storage.PreferenceAccountStorage

internal object AccountStorageFactory : () -> CompositeAccountStorage {
    override fun invoke(): CompositeAccountStorage {
        val accountManager: SsoAccountManager = AccountGlobals.ssoAccountManager.value
        return CompositeAccountStorage(
            PreferenceAccountStorage(accountManager, "accounts"),
            PreferenceAccountStorage(accountManager, "accounts_fixed"),
            PreferenceAccountStorage(accountManager, "accounts_email")
        )
    }
}
