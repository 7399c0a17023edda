package ru.telvolin.sso.account

import ru.telvolin.sso.data.local.SignWriter
import ru.telvolin.sso.usecases.UpdateSignsUseCase

/**
 * A new SignWriter is created per call around AccountGlobals.databaseHelper.value.
 */
internal val SyncUseCaseProvider = {
    UpdateSignsUseCase(
        apiContract = AccountGlobals.apiContract.value,
        signWriter = SignWriter(databaseHelper = AccountGlobals.databaseHelper.value),
        executor = AccountGlobals.executor.value,
    )
}
