/*
 * Creates a fresh ExecutorAccountMigrator per call, using the HTTP client and the executor held in
 * AccountGlobals.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.ExecutorAccountMigrator

object AccountMigratorProvider : () -> ExecutorAccountMigrator {
    override fun invoke(): ExecutorAccountMigrator = with(AccountGlobals) {
        ExecutorAccountMigrator(
            httpClient = okHttpExecutor.value,
            executor = executor
        )
    }
}
