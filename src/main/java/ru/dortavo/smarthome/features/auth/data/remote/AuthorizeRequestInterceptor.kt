/*
 * Adds session and client headers to each request that passes through OkHttp. Token headers are
 * read from AuthenticationRepository when each request is sent, so a refreshed token applies to
 * later requests.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.dortavo.smarthome.features.auth.AuthenticationRepository

class AuthorizeRequestInterceptor @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val updateRequest = addAuthHeaders(chain.request().newBuilder())
        return chain.proceed(updateRequest.build())
    }

    private fun addAuthHeaders(builder: Request.Builder): Request.Builder {
        // Null tokens are skipped, so requests sent before login carry only the fixed headers;
        // addHeader appends a value rather than replacing an existing one.
        authenticationRepository.accessToken?.let { accessToken ->
            builder.addHeader("Authorization", "Bearer $accessToken")
        }
        authenticationRepository.sessionToken?.let { sessionToken ->
            builder.addHeader("Access-Token", sessionToken)
        }
        return builder
            .addHeader("App", "7")
            .addHeader("AppId", "7")
            .addHeader("Accept-Language", "ru")
    }
}
