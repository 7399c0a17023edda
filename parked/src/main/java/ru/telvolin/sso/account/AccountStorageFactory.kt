package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.AccountManager2
import ru.telvolin.sso.account.storage.AccountStorages
import ru.telvolin.sso.account.storage.PreferenceAccountStorage

/**
 * Each call creates three new preference storages over the same account manager, keyed "accounts",
 * "accounts_fixed" and "accounts_email".
 */
object AccountStorageFactory : () -> AccountStorages {
    override fun invoke(): AccountStorages {
        val accountManager: AccountManager2 = getAccountManager().value
        return AccountStorages(
            PreferenceAccountStorage(accountManager, "accounts"),
            PreferenceAccountStorage(accountManager, "accounts_fixed"),
            PreferenceAccountStorage(accountManager, "accounts_email")
        )
    }
}
