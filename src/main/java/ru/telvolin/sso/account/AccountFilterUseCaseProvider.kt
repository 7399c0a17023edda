/*
 * Builds an AccountFilterUseCase from account storage, config and repository, throwing
 * IllegalStateException when AccountGlobals.accountConfig is null.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.AccountFilterUseCase

internal val AccountFilterUseCaseProvider = {
    AccountFilterUseCase(
        accountStorage = AccountGlobals.accountStorage.value,
        config = AccountGlobals.accountConfig ?: error("accountConfig is null"),
        userRepository = AccountGlobals.accountRepository.value,
    )
}
