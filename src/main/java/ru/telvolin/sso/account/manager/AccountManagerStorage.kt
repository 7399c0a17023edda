/*
 * Reads and writes user-data entries on one fixed Android account through the system
 * AccountManager. A SecurityException from the AccountManager is logged under the account-manager
 * category and swallowed, so reads yield null and writes do nothing.
 */
package ru.telvolin.sso.account.manager

import android.accounts.Account
import android.accounts.AccountManager
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLogCategory

class AccountManagerStorage(private val am: AccountManager) : SsoAccountManager {

    companion object {
        /**
         * Every read and write targets this single account, shared by all instances through the
         * companion.
         */
        val account = Account("MTC", "ru.telvolin.app")

        private const val TAG = "SSOAccountManagerLocal"
    }

    /**
     * Blank values are reported as null, the same as a missing key or a SecurityException; for
     * example, a stored "  " reads back as null.
     */
    override fun getUserData(key: String): String? = try {
        am.getUserData(account, key)
            ?.takeIf(String::isNotBlank)
    } catch (securityException: SecurityException) {
        AccountGlobals.sdkLogger.value.e(
            TAG,
            "Error on getUserData($key)",
            securityException,
            category = SSOLogCategory.ACCOUNT_MANAGER
        )
        null
    }

    override fun setUserData(key: String, value: String?) {
        try {
            am.setUserData(account, key, value)
        } catch (securityException: SecurityException) {
            AccountGlobals.sdkLogger.value.e(
                TAG,
                "Error on setUserData($key)",
                securityException,
                category = SSOLogCategory.ACCOUNT_MANAGER
            )
        }
    }
}
