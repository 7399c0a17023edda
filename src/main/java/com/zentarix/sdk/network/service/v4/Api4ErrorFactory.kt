/*
 * Maps v4 API errors to NetworkError subclasses. Auth errors carry codeAlias and message directly.
 * Regular errors are resolved by HTTP status first, then by the numeric API code, and finally fall
 * back to GenericError. A null message becomes "unknown".
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.service.ApiErrorFactory

class Api4ErrorFactory : ApiErrorFactory<Api4Error>() {
    override fun createAuthError(
        httpCode: Int,
        error: Api4Error,
    ): AuthError =
        AuthError(
            httpCode = httpCode,
            errorCode = error.codeAlias,
            errorMessage = error.message,
        )

    /**
     * HTTP status takes priority. A 404 carrying code 10004 goes to notFoundError, not
     * code10004Error.
     */
    override fun createRegularError(
        httpCode: Int,
        error: Api4Error,
    ): NetworkError = httpCodeToError[httpCode]?.invoke(httpCode, error.codeAlias, error.message ?: "unknown")
        ?: codeToError[error.code]?.invoke(httpCode, error.codeAlias, error.message ?: "unknown")
        ?: GenericError(httpCode, error.codeAlias, error.message ?: "unknown")

    companion object {
        private val httpCodeToError =
            mapOf(
                403 to ::forbiddenError,
                404 to ::notFoundError,
                409 to ::conflictError,
            )
        // These are consulted only when the status is not 403, 404 or 409.
        private val codeToError =
            mapOf(
                10004 to ::code10004Error,
                10005 to ::code10005Error,
                10008 to ::code10008Error,
                20001 to ::code20001Error,
                20003 to ::code20003Error,
                10020 to ::code10020Error,
            )
    }
}
