package com.zentarix.sdk.network.service

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError

/**
 * Creates [NetworkError] subclasses from API-specific error objects.
 */
abstract class ApiErrorFactory<T : ApiBaseError> {
    /**
     * Creates [NetworkError] subclass instance from [httpCode] and [error] based on the API error details.
     */
    fun createError(httpCode: Int, error: T): NetworkError =
        if (error.isAuthError) {
            // Auth errors get their own type so callers can tell them from regular failures; the
            // branch depends only on error.isAuthError, never on httpCode.
            createAuthError(httpCode, error)
        } else {
            createRegularError(httpCode, error)
        }

    /**
     * Creates an authorization-specific error from [httpCode] and an [error] from the API response.
     */
    protected abstract fun createAuthError(httpCode: Int, error: T): AuthError

    /**
     * Creates a non-authorization error from [httpCode] and an [error] from the API response.
     */
    protected abstract fun createRegularError(httpCode: Int, error: T): NetworkError
}
