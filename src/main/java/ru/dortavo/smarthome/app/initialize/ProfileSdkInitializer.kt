/*
 * Initialises the profile SDK with three bundled certificate resources and a token source backed
 * by the authentication repository. The repository is resolved through a Provider on every token
 * request, so AuthApi is not obtained until the SDK first asks for a token.
 */
package ru.dortavo.smarthome.app.initialize

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.data.AccessTokenSource
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository

class ProfileSdkInitializer @Inject constructor(
    private val authApi: Provider<AuthApi>,
    private val context: Context
) {

    val authRepository: AuthenticationRepository
        get() {
            return authApi.get().authenticationRepository
        }

    fun initialize() {
        val certs = listOf(
            R.raw.cert_gosuslugi_root,
            R.raw.cert_mts_tsl_external,
            R.raw.cert_mts_win_cag2
        )
        MtsProfile.Config(object : AccessTokenSource {
            override fun getToken(): String? {
                return authRepository.accessToken
            }

            // Any Throwable thrown while refreshing is swallowed, and the SDK receives null,
            // meaning no new token.
            override fun refreshToken(): String? {
                return try {
                    authRepository.refreshAccessToken()
                } catch (error: Throwable) {
                    null
                }
            }
        }, x509Certificates = certs)
            .let { config -> MtsProfile.init(context, config, null) }
    }


}
