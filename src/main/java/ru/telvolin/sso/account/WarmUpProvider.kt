package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.TokenManager
import ru.telvolin.sso.usecases.AccountManagerLocalAccountStore
import ru.telvolin.sso.usecases.AccountUseCase

/** Resolves the account storage ahead of the first request (the master-app search can be slow). */
internal val WarmUpProvider = { AccountGlobals.ssoAccountManager.value }

/** The account data store that seamless settings are read from and written to. */
internal val TokenManagerProvider = { AccountGlobals.ssoAccountManager.value as TokenManager }

/** Where the current account's token is kept: see [UseCaseProvider]. */
internal val AccountUseCaseProvider = { AccountGlobals.useCaseLazy.value as AccountUseCase }

internal val PackageUseCaseProvider = { AccountGlobals.accountValidationUseCase.value }

internal val RetrofitServiceProvider = ApiServiceProvider
