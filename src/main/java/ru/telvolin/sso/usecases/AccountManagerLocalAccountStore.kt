/*
 * Keeps one token per package inside a JSON object stored under the account manager key
 * "local_key". Reading a token also checks it with accountValidationUseCase and erases it when it
 * is no longer registered.
 */
package ru.telvolin.sso.usecases

import org.json.JSONObject
import ru.telvolin.sso.account.manager.SsoAccountManager

internal class AccountManagerLocalAccountStore(
    private val accountManager: SsoAccountManager,
    private val packageName: String,
    private val accountValidationUseCase: AccountValidationUseCase,
) : LocalAccountStore {
    override var localAccount: String?
        // При работе с токенами в КИ [package_name, token]
        get() = accountManager.getUserData("local_key")?.let {
            val token = try {
                // Invalid JSON or a missing entry for packageName both throw here and become null.
                JSONObject(it).get(packageName).toString()
            } catch (_: Exception) {
                null
            }

            if (token != null) {
                if (accountValidationUseCase.isMsisdnRegistered(token)) {
                    return@let token
                } else {
                    val userDataJson = JSONObject(accountManager.getUserData("local_key") ?: "{}")
                    // org.json removes a key that is put with null, so only this package's token
                    // is cleared and the other packages' tokens stay.
                    userDataJson.put(packageName, null)
                    accountManager.setUserData("local_key", userDataJson.toString())
                }
            }

            null
        }

        set(value) {
            val userDataJson = JSONObject(accountManager.getUserData("local_key") ?: "{}")
            userDataJson.put(packageName, value)
            accountManager.setUserData("local_key", userDataJson.toString())
        }

    /**
     * Reads localAccount, so this check can erase an unregistered token as a side effect. The
     * argument is not used.
     */
    override fun hasAccount(hasAccount: Boolean): Boolean = localAccount != null

}
