/*
 * Follows an HTTP redirect chain one GET at a time until a Location header satisfies the
 * predicate, then returns that location without requesting it. Each hop must answer 302; a 401
 * raises UnauthorizedException, while any other status, a missing Location or running out of hops
 * raises IdTokenNotFoundException. The caller's headers are sent only on the first request.
 */
package ru.telvolin.sso.network

import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.UnauthorizedException
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.LocationPrefixPredicate
import ru.telvolin.sso.utils.SsoUtils

class RedirectFollower(private val okClient: OkHttpClient) : NetworkCallback {

    internal fun followRedirects(
        url: String,
        headers: Map<String, String>?,
        predicate: LocationPrefixPredicate,
        remaining: Int,
    ): String {
        // remaining counts the requests still allowed, so starting with 3 permits at most three
        // GETs before this throws.
        if (remaining <= 0) throw IdTokenNotFoundException("MAX_REDIRECT_COUNT is reached")

        val okUrl = Request.Builder().url(url)
        headers?.forEach { okUrl.addHeader(it.key, it.value) }

        val response = okClient.newCall(okUrl.build()).execute()

        AccountGlobals.logger?.log(
            SSOLog.Debug("[GET](${SsoUtils.formatResponseStatus(response)}) $url", SSOLogCategory.HTTP_CLIENT)
        )

        // use closes the response on every branch, including the throwing ones, before any
        // recursive call.
        val locationHeader = response.use { when(response.code) {
            in listOf(302) -> {
                response.header("Location")
                    ?: throw IdTokenNotFoundException("Empty location", url, response.headers.toString())
            }
            401 -> throw UnauthorizedException(url, response.headers.toString())
            else -> {
                throw IdTokenNotFoundException(
                    "Bad response code: ${response.code}", url, response.headers.toString()
                )
            }
        } }

        return if (predicate(locationHeader)) {
            locationHeader
        } else {
            // Later hops get null headers, so the caller's headers reach only the first URL.
            followRedirects(locationHeader, headers = null, predicate, remaining - 1)
        }
    }
}
