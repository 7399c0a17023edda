package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.AccountExistenceChecker

/**
 * Each call constructs a new checker around AccountGlobals.resultMarker.value.
 */
internal val AuthUseCaseProvider = {
    AccountExistenceChecker(AccountGlobals.resultMarker.value)
}
