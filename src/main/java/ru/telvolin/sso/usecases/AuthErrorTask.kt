package ru.telvolin.sso.usecases

import ru.telvolin.sso.network.AuthCallback

/**
 * This is the AuthErrorTask class that implements the () -> Unit interface. This class is used to
 * handle an authentication error.
 */
internal class AuthErrorTask(val callback: AuthCallback, val error: Exception) : () -> Unit {
    /**
     * Posted to the main thread, so the callback gets the error there.
     */
    override fun invoke() {
        return callback.onAuthError(error)
    }
}
