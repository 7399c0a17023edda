/*
 * Marks an account's msisdn as disabled for a client by adding it to the stored map and writing
 * the whole map back as JSON.
 */
package ru.telvolin.sso.usecases.seamless

import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.data.SSOAccount

class DisabledAccountAdder(private val am: SsoAccountManager): DisabledAccountsWriter {
    override fun update(account: SSOAccount, clientId: String) {
        val disabledAccounts = am.disabledAccounts.toMutableMap()
        // A new client gets an empty set. A duplicate msisdn leaves the set unchanged.
        if (disabledAccounts[clientId] == null) {
            disabledAccounts[clientId] = mutableSetOf()
        }
        disabledAccounts[clientId]?.add(account.msisdn)
        val type = DisabledAccountsType.type
        am.putString("disabled_accounts", gson.toJson(disabledAccounts, type))
    }
}
