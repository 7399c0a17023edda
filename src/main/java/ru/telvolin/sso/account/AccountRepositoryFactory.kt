/*
 * Creates an AccountRepository around the shared SSO account manager from AccountGlobals on each
 * invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.AccountRepository

internal object AccountRepositoryFactory : () -> AccountRepository {
    override fun invoke(): AccountRepository {
        return AccountRepository(AccountGlobals.ssoAccountManager.value)
    }
}
