/*
 * Builds a GET request to the authorization-log endpoint on the current authority, runs it and
 * maps the outcome to a PollingResult. As a `() -> PollingResult`, an instance can be passed to
 * any code that invokes such tasks. A status other than 200 yields FailureResult. A caught
 * exception also yields FailureResult, and it is logged under HTTP_CLIENT when a logger is set.
 */
package ru.telvolin.sso.network

import android.net.Uri
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.http.HttpRequest
import ru.telvolin.sso.utils.FailureResult
import ru.telvolin.sso.utils.PollingResult
import ru.telvolin.sso.utils.SsoUtils
import ru.telvolin.sso.utils.SuccessResult

/** Sends the authorization log event and reports whether the server answered with HTTP 200. */
internal class AuthLogTask(val httpClient: AuthLogger, val details: AuthLogDetails) : () -> PollingResult {
    override fun invoke(): PollingResult {
        // Uri.Builder percent-encodes each detail value, so a state containing & or = still
        // arrives as a single parameter.
        val httpUrl =
            Uri.parse("https://${AccountGlobals.authority}/amserver/rest/authorizationlog")
                .buildUpon()
                .appendQueryParameter("client_id", details.clientId)
                .appendQueryParameter("state", details.state)
                .appendQueryParameter("event", details.event)
                .build()
                .toString()

        val httpRequest = HttpRequest(
            "GET",
            httpUrl,
            SsoUtils.commonHeaders(details.clientId),
            details.toString()
        )
        try {
            // The cast expects httpClient to be an HttpAuthLogger. Any other AuthLogger throws
            // ClassCastException, which the catch below turns into a logged FailureResult.
            val httpResponse =
                (httpClient as HttpAuthLogger).httpClient.execute(httpRequest)
            if (httpResponse.responseCode != 200) {
                return FailureResult
            }
        } catch (e: Exception) {
            // localizedMessage may be null, in which case an empty message is logged with the
            // exception attached.
            AccountGlobals.logger?.log(
                SSOLog.Error(
                    e.localizedMessage ?: "",
                    SSOLogCategory.HTTP_CLIENT,
                    e
                )
            )
            return FailureResult
        }
        return SuccessResult
    }
}
