/*
 * Checks SSO accounts against SSOAccountConfig both when a token is added and when stored accounts
 * are listed. addAccount parses the token into an SSOAccount and throws if its operator or number
 * type is not allowed. Otherwise it stores the account in accountStorage and removes users with
 * the same msisdn from the user repository. getFilteredAccounts applies the same operator and type
 * rules as filters at read time, so accounts stored under a looser config are hidden, not deleted,
 * once the config tightens.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.UnsupportedNumberTypeException
import ru.telvolin.sso.data.UnsupportedOperatorException
import ru.telvolin.sso.data.repository.AccountRepository
import ru.telvolin.sso.data.repository.UserRepository

internal class AccountFilterUseCase(
    internal val accountStorage: AccountStorage,
    private val config: SSOAccountConfig,
    private val userRepository: AccountRepository,
) : AccountFilter {

    /**
     * Computed once at construction. An empty array lets any operator pass; otherwise only the
     * single listed operator value is accepted.
     */
    private val allowedOperators: Array<String> =
        if (config.isOnlyMtsAccountAllowed) arrayOf("mMTS") else emptyArray()

    fun addAccount(newToken: String) {
        val account = SSOAccount(newToken)
        // The operator is checked before the type, so a disallowed operator fails with
        // UnsupportedOperatorException even when the type is also unknown.
        if (allowedOperators.isNotEmpty() && !allowedOperators.contains(account.operator)) {
            throw UnsupportedOperatorException
        }
        // Entries are distinct lowercase strings, so at most one can match. For example, type
        // "VIRTUAL" matches "virtual", and with isVirtualNumberAllowed false and isVirtualType
        // true the call throws before anything is stored.
        ALLOWED_TYPES.forEach { type ->
            if (type.contentEquals(account.type, ignoreCase = true)) {
                if (!config.isVirtualNumberAllowed && account.isVirtualType) {
                    throw UnsupportedNumberTypeException("Number type 'VIRTUAL' is not supported")
                }
                if (!config.isFixedNumbersAllowed && account.isFixedType) {
                    throw UnsupportedNumberTypeException("Number type 'FIX' is not supported")
                }
                if (!config.isMrmskAllowed && account.isMrmskType) {
                    throw UnsupportedNumberTypeException("Number type 'MRMSK' is not supported")
                }
                if (!config.isMgtsAllowed && account.isMgtsType) {
                    throw UnsupportedNumberTypeException("Number type 'MGTS' is not supported")
                }
                if (!config.isLbsvAllowed && account.isLbsvType) {
                    throw UnsupportedNumberTypeException("Number type 'LBSV' is not supported")
                }
                if (!config.isEmailAllowed && account.isEmailType) {
                    throw UnsupportedNumberTypeException("Number type 'EMAIL' is not supported")
                }
                if (!config.isCISAllowed && account.isCISType) {
                    throw UnsupportedNumberTypeException("Number type 'CIS' is not supported")
                }
                // The account is stored before the repository is touched, so a failure in
                // loadUsers or saveUsers still leaves the account in storage.
                accountStorage.add(account)

                val repository = userRepository as UserRepository
                val msisdn = account.msisdn
                // Rewrites the user list without any entry whose msisdn equals the new account's.
                repository.saveUsers(repository.loadUsers().filter { it.msisdn != msisdn })
                return
            }
        }
        // Reached only when no entry of ALLOWED_TYPES matched the account type.
        throw UnsupportedNumberTypeException("Unknown number type '${account.type}'")
    }

    fun getFilteredAccounts(): ArrayList<SSOAccount> {
        // Each filter keeps an account unless its flag is off and the account has that type. An
        // empty storage yields an empty list, and the result is always a new ArrayList.
        return accountStorage.getAccounts()
            .filter { account ->
                ALLOWED_TYPES.any { type ->
                    type.contentEquals(account.type, ignoreCase = true)
                }
            }
            .filter { account ->
                if (config.isVirtualNumberAllowed) {
                    true
                } else {
                    !account.isVirtualType
                }
            }
            .filter { account ->
                if (allowedOperators.isNotEmpty()) {
                    allowedOperators.contains(account.operator)
                } else {
                    true
                }
            }
            .filter { account ->
                if (config.isMgtsAllowed) {
                    true
                } else {
                    !account.isMgtsType
                }
            }
            .filter { account ->
                if (config.isLbsvAllowed) {
                    true
                } else {
                    !account.isLbsvType
                }
            }
            .filter { account ->
                if (config.isMrmskAllowed) {
                    true
                } else {
                    !account.isMrmskType
                }
            }
            .filter { account ->
                if (config.isFixedNumbersAllowed) {
                    true
                } else {
                    !account.isFixedType
                }
            }
            .filter { account ->
                if (config.isEmailAllowed) {
                    true
                } else {
                    !account.isEmailType
                }
            }
            .filter { account ->
                if (config.isCISAllowed) {
                    true
                } else {
                    !account.isCISType
                }
            }.toCollection(ArrayList<SSOAccount>())
    }

    companion object {
        /**
         * Matching against these is case-insensitive. Types outside the set are rejected by
         * addAccount and dropped by getFilteredAccounts.
         */
        private val ALLOWED_TYPES = setOf("fix", "lbsv", "mgts", "virtual", "mobile", "mrmsk", "email", "cis", "iot")
    }
}
