/*
 * Passes a logout on to the push SDK, with no token or result of its own.
 */
package ru.dortavo.smarthome.features.push.domain

import javax.inject.Inject

import ru.telvolin.push.sdk.PushSdk

internal class PushSdkLogoutUseCaseImpl @Inject constructor(
    private val pushSdk: PushSdk
) : PushSdkLogoutUseCase {
    override suspend fun invoke() {
        pushSdk.onUserLogout()
    }
}
