/*
 * OkHttp authenticator that blocks its thread until authApi.logout completes, then returns null so
 * no retried request is made for the challenge.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.dortavo.smarthome.features.auth.AuthApi

class LogoutAuthenticator(
    private val authApi: AuthApi
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        runBlocking {
            authApi.logout()
        }
        return null
    }
}
