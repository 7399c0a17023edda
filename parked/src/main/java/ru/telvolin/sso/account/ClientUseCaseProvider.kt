package ru.telvolin.sso.account

import ru.telvolin.sso.network.RedirectFollower
import ru.telvolin.sso.usecases.AuthUrlUseCase

/**
 * A fresh RedirectFollower over AccountGlobals.timeoutHttpClient is created for each use case.
 */
internal val ClientUseCaseProvider = {
    AuthUrlUseCase(
        localAccountStore = AccountGlobals.localAccountStore.value,
        redirectFollower = RedirectFollower(client = AccountGlobals.timeoutHttpClient.value),
    )
}
