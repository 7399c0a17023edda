package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.TokenValidationDeps

/**
 * Bundles useCaseMarker and apiResponse into a new TokenValidationDeps on each call.
 */
internal val ApiUseCaseProvider = {
    TokenValidationDeps(
        AccountGlobals.useCaseMarker.value,
        AccountGlobals.apiResponse.value,
    )
}
