/*
 * Builds an AuthUrlUseCase from the local account store and a new RedirectFollower over
 * timeoutHttpClient.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.network.RedirectFollower
import ru.telvolin.sso.usecases.AuthUrlUseCase

internal val AuthUrlUseCaseProvider = {
    AuthUrlUseCase(
        AccountGlobals.localAccountStore.value,
        RedirectFollower(AccountGlobals.timeoutHttpClient.value),
    )
}
