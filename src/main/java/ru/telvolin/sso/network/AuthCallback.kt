package ru.telvolin.sso.network

import ru.telvolin.sso.data.ValidatorResult

/** Progress and outcome of one login attempt (web form, seamless or challenge). */
interface AuthCallback {
    fun onAuthProcessing() {}

    fun onLoginPageOpened() {}

    fun onComplete() {}

    fun onCancel() {}

    fun onAuthSuccess(result: ValidatorResult.Success)

    fun onAuthError(e: Exception)
}
