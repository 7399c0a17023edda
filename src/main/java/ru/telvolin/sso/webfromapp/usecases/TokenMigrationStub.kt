/*
 * AccountMigrator whose migrate does nothing and never invokes the callback, so callers receive no
 * result.
 */
package ru.telvolin.sso.webfromapp.usecases

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.usecases.AccountMigrator

class TokenMigrationStub : AccountMigrator {

    override fun migrate(token: String, callback: SSOCallback<SSOAccount>) {

    }

}
