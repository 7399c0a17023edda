/*
 * Fallback SsoAccountManager that keeps nothing. Each call only logs a debug message when a global
 * logger is set. Reads return null and writes are discarded.
 */
package ru.telvolin.sso.account.manager

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

class StubAccountManager : SsoAccountManager {

    override fun getUserData(key: String): String? {
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                message = "[SSOAccountManagerStub] getUserData",
                category = SSOLogCategory.ACCOUNT_MANAGER
            )
        )
        // Returns null for every key, which matches what the other storages return for a missing
        // value.
        return null
    }

    override fun setUserData(key: String, value: String?) {
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                message = "[SSOAccountManagerStub] setUserData",
                category = SSOLogCategory.ACCOUNT_MANAGER
            )
        )
    }
}
