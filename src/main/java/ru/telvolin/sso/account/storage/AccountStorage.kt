/*
 * Declares the saved-account list operations: add, remove, remove by msisdn, and list.
 */
package ru.telvolin.sso.account.storage

import ru.telvolin.sso.data.SSOAccount

/** A list of saved accounts. */
interface AccountStorage {
    fun add(account: SSOAccount)

    fun remove(account: SSOAccount)

    fun getAccounts(): List<SSOAccount>

    fun removeByMsisdn(msisdn: String)
}
