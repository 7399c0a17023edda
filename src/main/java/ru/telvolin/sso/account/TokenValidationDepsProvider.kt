package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.TokenValidationDeps

/**
 * Bundles deviceIdProviderLazy and idtApiClient into a new TokenValidationDeps on each call.
 */
internal val TokenValidationDepsProvider = {
    TokenValidationDeps(
        AccountGlobals.deviceIdProviderLazy.value,
        AccountGlobals.idtApiClient.value,
    )
}
