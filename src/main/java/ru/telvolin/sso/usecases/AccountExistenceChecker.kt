package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAccount

/**
 * This is the AccountExistenceChecker class that implements the AccountValidationUseCase interface.
 * This class is used to check whether an account with the msisdn of a given token already exists.
 */
internal class AccountExistenceChecker(val accountUseCase: ResultMarker) :
    AccountValidationUseCase {
    /**
     * True when any filtered account has the token's msisdn. An empty filtered list gives false.
     */
    override fun isMsisdnRegistered(token: String): Boolean {
        val msisdn = SSOAccount(token).msisdn
        // accountUseCase must also be an AccountFilterUseCase, or this cast throws
        // ClassCastException.
        val filteredAccounts = (accountUseCase as AccountFilterUseCase).getFilteredAccounts()
        if (filteredAccounts.isNotEmpty()) {
            for (account in filteredAccounts) {
                if (account.msisdn == msisdn) return true
            }
        }
        return false
    }
}
