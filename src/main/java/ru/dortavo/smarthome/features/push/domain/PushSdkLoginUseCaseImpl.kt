/*
 * Logs the current user into the push SDK with a freshly obtained ID token.
 */
package ru.dortavo.smarthome.features.push.domain

import javax.inject.Inject

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.push.sdk.PushSdk

internal class PushSdkLoginUseCaseImpl @Inject constructor(
    private val pushSdk: PushSdk,
    private val idTokenValidator: IdTokenValidator
) : PushSdkLoginUseCase {
    /**
     * If getIdToken fails, getOrThrow rethrows its error, so onUserLogin is never called.
     */
    override suspend fun invoke() {
        pushSdk.onUserLogin(
            idToken = idTokenValidator.getIdToken().getOrThrow()
        )
    }
}
