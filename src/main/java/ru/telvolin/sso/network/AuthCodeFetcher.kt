/*
 * Exchanges an authorization URL for a redirect that carries an auth code, by issuing one GET
 * through the supplied OkHttpClient and classifying the response status. A usable redirect returns
 * its Location string. A consent page or a 303 raises ShowConsentFormException, and every other
 * outcome raises IdTokenNotFoundException, so callers branch on the exception type rather than on
 * a return value.
 */
package ru.telvolin.sso.network

import androidx.core.net.toUri

import okhttp3.OkHttpClient
import okhttp3.Request

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.ShowConsentFormException
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.SsoUtils

internal class AuthCodeFetcher(
    private val client: OkHttpClient,
) : AuthCodeSource {

    fun fetchRedirectLocation(
        url: String,
        headers: Map<String, String>?,
    ): String {
        val request = Request
            .Builder()
            .url(url)
            .apply {
                if (headers != null) {
                    for ((k, v) in headers) {
                        addHeader(k, v)
                    }
                }
            }
            .build()

        // execute() blocks the calling thread until the response arrives, and use closes the
        // response on every exit, including each throw below.
        return client.newCall(request).execute().use { response ->
        val responseCode = response.code

        AccountGlobals.logger?.log(
            SSOLog.Debug("[GET](${SsoUtils.formatResponseStatus(response)}) $url", SSOLogCategory.HTTP_CLIENT),
        )

        // Branches are tried in order, so a status outside RedirectCodes.REDIRECT_CODES fails
        // before the 200 and 303 checks are reached.
        when {
            responseCode !in RedirectCodes.REDIRECT_CODES -> {
                throw IdTokenNotFoundException(
                    message = "Unable to get id token (${response.code}, ${response.message})",
                    referer = url,
                    headers = response.headers.toString(),
                )
            }

            responseCode == 200 -> {
                throw ShowConsentFormException(
                    url = url,
                    headers = response.headers.toString(),
                )
            }

            else -> {
                val location = response.header("Location") ?: run {
                    throw IdTokenNotFoundException(
                        message = "Empty location",
                        referer = url,
                        headers = response.headers.toString(),
                    )
                }

                when (responseCode) {
                    // A 303 sends the user to the Location target for consent instead of yielding
                    // a code.
                    303 -> {
                        throw ShowConsentFormException(
                            url = location,
                            headers = response.headers.toString(),
                        )
                    }

                    else -> {
                        val uri = location.toUri()

                        // Only the presence of a non-blank code is checked. A Location whose query
                        // holds code=abc is returned whole, while one with an empty code= throws.
                        val code = uri.getQueryParameter("code")

                        when {
                            code.isNullOrBlank() -> {
                                throw IdTokenNotFoundException(
                                    message = "Auth code is empty (${response.code}, ${response.message})",
                                    referer = location,
                                    headers = response.headers.toString(),
                                )
                            }
                        }

                        return location
                    }
                }
            }
        }
        }
    }
}
