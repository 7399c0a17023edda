/*
 * Supplies a new MasterAppFinder, wired from AccountGlobals, each time the factory is invoked as a
 * function.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.MasterAppFinder

internal object AccountManagerFactory : () -> MasterAppFinder {
    override fun invoke(): MasterAppFinder {
        return MasterAppFinder(
            AccountGlobals.ctx(),
            AccountGlobals.accountManager(),
            AccountGlobals.appsSource.value
        )
    }
}
