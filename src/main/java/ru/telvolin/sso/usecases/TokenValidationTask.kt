package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.TokenValidationError
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.network.AuthCallback
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.network.RedirectValidator

/**
 * This is the TokenValidationTask class that implements the () -> Unit interface. This class is used
 * to validate the fetched redirect location and report the result to the callback.
 */
internal class TokenValidationTask(
    val token: String,
    val callback: AuthCallback,
    val request: AuthRequest
) : () -> Unit {
    /**
     * SeamlessLoginManager posts this through SsoUtils.runOnMainThread, so the callback runs on
     * the main thread.
     */
    override fun invoke() {
        // A null result becomes TokenValidationError with the request's msisdn. Error results pass
        // their own exception on.
        when (val validated =
            RedirectValidator(request).validate(token)) {
            null -> {
                callback.onAuthError(TokenValidationError(request.msisdn))
            }

            is ValidatorResult.Error -> {
                callback.onAuthError(validated.e)
            }

            is ValidatorResult.Success -> {
                callback.onAuthSuccess(validated)
            }
        }
    }
}
