/*
 * Removes an account's msisdn from a client's disabled set and rewrites the stored map as JSON.
 */
package ru.telvolin.sso.usecases.seamless

import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.data.SSOAccount

class DisabledAccountRemover(private val am: SsoAccountManager): DisabledAccountsWriter {
    override fun update(account: SSOAccount, clientId: String) {
        val disabledAccounts = am.disabledAccounts.toMutableMap()
        // An unknown client yields a detached empty set, so nothing changes but the map is still
        // rewritten.
        val disabledClients = disabledAccounts[clientId] ?: mutableSetOf()
        disabledClients.remove(account.msisdn)
        // Emptied clients are dropped, so removing "1" from {"a":["1"]} leaves {}.
        if (disabledClients.isEmpty()) {
            disabledAccounts.remove(clientId)
        }
        val type = DisabledAccountsType.type
        am.putString("disabled_accounts", gson.toJson(disabledAccounts, type))
    }
}
