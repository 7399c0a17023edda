package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAccount

/**
 * Requests an id token for a client, for the given account or else the current one.
 */
interface AccountRequester {
    fun requestAccount(
        deviceId: String,
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String>,
        account: SSOAccount?,
    ): Result<String>
}
