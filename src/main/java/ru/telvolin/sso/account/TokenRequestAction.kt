package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.DeviceIdProvider
import ru.telvolin.sso.utils.SsoUtils

internal class TokenRequestAction(
    private val service: DefaultIdentityTokenRepository,
    private val clientId: String,
    private val redirectUri: String,
    private val callback: SSOCallback<String>
) : () -> Unit {

    override fun invoke() {
        with(service) {
            // Runs on the calling thread. No extra scopes and no account are passed, so the current account is used. The result
            // is posted to the main thread.
            idTokenUseCase.requestAccount(
                deviceId = (deviceIdUseCase as DeviceIdProvider).getDeviceId(),
                clientId = clientId,
                redirectUri = redirectUri,
                additionalScopes = emptyList(),
                account = null
            ).onFailure { error ->
                SsoUtils.runOnMainThread(ErrorCallbackTask(callback, error))
            }.onSuccess { token ->
                SsoUtils.runOnMainThread(SuccessCallbackTask(token, callback))
            }
        }
    }
}
