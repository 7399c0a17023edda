/*
 * Decides what happens when a NetworkCall completes. It reacts only to completed statuses and
 * passes successes and known final errors straight back to the call via postStatus. On an auth
 * error from an auth-required call it refreshes the access token once, and it retries other
 * failures until triesLeft runs out. Retries go back through networkCall.retry with a
 * token-refresh flag and a try count, so those two constructor values carry the retry state from
 * one attempt to the next.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.AlreadyExistsError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NotFoundError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.error.OtpError
import com.zentarix.sdk.network.data.error.PasswordVulnerabilityError
import com.zentarix.sdk.network.data.error.SecondAuthFactorRequired
import com.zentarix.sdk.network.data.error.TwoFaError
import com.zentarix.sdk.network.data.error.UsersExistsError
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

/**
 * Can apply several [NetworkCall] mutations.
 * E.g. once [ZentarixNetworkSdk.runWithFreshAccessToken] was triggered by [NetworkCall] failing with [AuthError],
 * a retry gonna be applied
 */
internal class NetworkCallHandler<T>(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
    private val networkCall: NetworkCall<T>,
    private val log: Logger,
    private val triedUpdateAccessToken: Boolean = false,
    private val triesLeft: Int = zentarixNetworkSdk.maxRetriesAllowed,
) : CallStatusListener<T> {

    /**
     * Prefixes every log line with the call and its request URL, so one call's retries can be
     * followed in the log.
     */
    private fun logCall(msg: String) {
        log.debug("${networkCall}::${networkCall.request().url}; $msg")
    }

    /**
     * Hands the final outcome back to the call itself; every branch of onChanged that ends
     * handling goes through here, or else through retry or the token refresh.
     */
    private fun proceed(status: CallStatus, networkResponse: T?, networkError: NetworkError?) {
        networkCall.postStatus(status, networkResponse, networkError)
    }

    /**
     * Branches are tested top to bottom and the first match wins. The listed error types therefore
     * end the call as they are, even where they would also match a later check such as the 4xx
     * range.
     */
    override fun onChanged(
        call: NetworkCall<T>?,
        status: CallStatus,
        value: T?,
        error: NetworkError?,
    ) {
        // In-progress statuses such as PREPARED are ignored; only a finished attempt is routed.
        if (!status.isCompleted) {
            return
        }

        if (status == CallStatus.SUCCEEDED) {
            logCall("proceed with status: $status")
            proceed(status, value, error)
            return
        } else if (error is NotFoundError) {
            logCall("proceed with status: FAILED, not found")
            proceed(status, value, error)
            return
        } else if (error is AlreadyExistsError) {
            logCall("proceed with status: FAILED, already exists")
            proceed(status, value, error)
            return
        } else if (error is PasswordVulnerabilityError) {
            logCall("proceed with status: FAILED, bad password")
            proceed(status, value, error)
            return
        } else if (error is OperationRestrictedError) {
            logCall("proceed with status: FAILED, operation restricted")
            proceed(status, value, error)
            return
        } else if (error is UsersExistsError) {
            logCall("proceed with status: FAILED, user already exists")
            proceed(status, value, error)
            return
        } else if (error is OtpError) {
            logCall("otp call fail")
            proceed(status, value, error)
            return
        } else if (error is SecondAuthFactorRequired) {
            logCall("2fa required")
            proceed(status, value, error)
            return
        } else if (error is TwoFaError) {
            logCall("2fa error")
            proceed(status, value, error)
            return
        } else if (error is AuthError) {
            // Auth errors are final when the account is deactivated or when the call does not
            // require auth; only auth-required calls reach the refresh path below.
            when {
                error.isAccountDeactivated() -> {
                    logCall("account deactivated, ot token revoked")
                    proceed(status, value, error)
                    return
                }
                call?.isAuthRequired == true -> {
                    // continue
                }
                else -> {
                    logCall("proceed with status: FAILED, !!auth request on non-auth request")
                    // Quite weird, we got auth error on non-auth-required call
                    proceed(status, value, error)
                    return
                }
            }

            // With token refresh before each request turned on, an auth error here means the fresh
            // token was still rejected. The call is told about it, but handling goes on.
            if (zentarixNetworkSdk.updateAccessTokenBeforeRequest) {
                logCall("unexpected access token update: by fact, BeforeRequest=true")
                call?.postUnexpectedAccessTokenUpdate(error)
            }

            // Refresh happens at most once per chain of attempts. After a refresh-and-retry the
            // flag is true, so a second auth error is posted as FAILED instead of looping.
            val periodicAccessTokenRefreshEnabled =
                zentarixNetworkSdk.updateAccessTokenOnAuthError && !triedUpdateAccessToken

            if (periodicAccessTokenRefreshEnabled) {
                logCall("got status: $status, try refresh access token")
                logCall("refreshAccessToken authError: $error")
                updateAccessTokenAndRetry(error)
                return
            } else {
                logCall("proceed with status: FAILED; !!triedUpdateAccessToken=${triedUpdateAccessToken}")
                proceed(status, value, error)
                return
            }
        } else if (error?.httpCode in 400..499) {
            logCall("proceed with status: FAILED, HTTP code is ${error?.httpCode}")
            proceed(status, value, error)
            return
        } else if (triesLeft > 0) {
            logCall("retry after status: $status, triesLeft: $triesLeft")
            networkCall.retry(triedUpdateAccessToken, triesLeft - 1)
        } else {
            logCall("proceed with status: FAILED, no more triesLeft: $triesLeft")
            proceed(status, value, error)
        }
    }

    /**
     * Refreshes the token, then either retries or fails with the original auth error, not with any
     * error from the refresh itself.
     */
    private fun updateAccessTokenAndRetry(innerError: NetworkError) {
        logCall("update access token - after actual request, on auth error")
        zentarixNetworkSdk.runWithFreshAccessToken(true) { _, _, triedRefreshSuccess ->
            if (triedRefreshSuccess) {
                logCall("retry after successful access token refresh")
                // The retry is marked as already refreshed, so it cannot refresh again, and gets a
                // full try count, since the earlier attempts failed on the stale token.
                networkCall.retry(
                    true,
                    zentarixNetworkSdk.maxRetriesAllowed
                )
            } else {
                logCall("proceed with refresh-status FAILED")
                networkCall.postStatus(CallStatus.FAILED, null, innerError)
            }
        }
    }
}
