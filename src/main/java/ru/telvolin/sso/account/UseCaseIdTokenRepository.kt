/*
 * Fetches an id token by reading a device id and passing it to the account request, together with
 * the caller's client, redirect URI, scopes and account.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.usecases.AccountRequester
import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.sso.usecases.UseCaseMarker

internal class UseCaseIdTokenRepository(
    private val idTokenUseCase: AccountRequester,
    private val deviceIdUseCase: UseCaseMarker
) : IdTokenRepository {

    override fun getIdToken(
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String>,
        account: SSOAccount?
    ): Result<String> {
        // The marker is cast to DeviceIdProvider, so any other type throws ClassCastException
        // here.
        val deviceId = (deviceIdUseCase as DeviceIdProvider).getDeviceId()
        // The request's Result is returned unchanged, including any failure.
        return idTokenUseCase.requestAccount(
            deviceId = deviceId,
            clientId = clientId,
            redirectUri = redirectUri,
            additionalScopes = additionalScopes,
            account = account
        )
    }
}
