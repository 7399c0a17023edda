package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.AccountExistenceChecker

/**
 * Each call constructs a new checker around AccountGlobals.accountFilterUseCase.value.
 */
internal val AccountExistenceCheckerProvider = {
    AccountExistenceChecker(AccountGlobals.accountFilterUseCase.value)
}
