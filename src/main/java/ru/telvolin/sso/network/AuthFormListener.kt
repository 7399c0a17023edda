/*
 * Callbacks reporting an auth outcome: an AuthResult on success, otherwise an exception.
 */
package ru.telvolin.sso.network

import ru.telvolin.sso.data.AuthResult

interface AuthFormListener {
    fun onAuthSuccess(result: AuthResult)
    fun onAuthError(e: Exception)
}
