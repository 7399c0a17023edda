package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.TokenValidationDeps

/**
 * Bundles deviceIdProviderLazy and apiResponse into a new TokenValidationDeps on each call.
 */
internal val ApiUseCaseProvider = {
    TokenValidationDeps(
        AccountGlobals.deviceIdProviderLazy.value,
        AccountGlobals.apiResponse.value,
    )
}
