/*
 * Builds an UpdateSignsUseCase from the sign API client, a new SignWriter over the database
 * helper, and AccountGlobals.executor, which is read directly rather than through value.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.local.SignWriter
import ru.telvolin.sso.usecases.UpdateSignsUseCase

internal val UpdateSignsUseCaseProvider = {
    UpdateSignsUseCase(
        sha256SignApi = AccountGlobals.signApiClient.value,
        dataSource = SignWriter(AccountGlobals.databaseHelper.value),
        executor = AccountGlobals.executor,
    )
}
