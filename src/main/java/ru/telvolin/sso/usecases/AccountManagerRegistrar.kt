/*
 * Registers the default SSO account with the Android AccountManager, with no password and empty
 * user data.
 */
package ru.telvolin.sso.usecases

import android.accounts.AccountManager
import androidx.core.os.bundleOf
import ru.telvolin.sso.network.NetworkConstants

internal class AccountManagerRegistrar(private val accountManager: AccountManager) : AccountRegistrar {
    fun registerAccount() {
        accountManager.addAccountExplicitly(NetworkConstants.DEFAULT_ACCOUNT, null, bundleOf())
    }
}
