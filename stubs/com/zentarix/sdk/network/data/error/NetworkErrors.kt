// Stand-in for the Zentarix network SDK core (absent): the errors its calls fail with.
package com.zentarix.sdk.network.data.error

/** A failed call: the HTTP code (null without a response), the server's error code and text. */
open class NetworkError(
    val httpCode: Int?,
    val errorCode: String,
    val errorMessage: String,
    cause: Throwable? = null,
) : Exception(errorMessage, cause) {
    /** The server's error code under the name the camera feature reads it by. */
    val codeName: String get() = errorCode

    /** The access token is no longer accepted (expired, unknown, revoked or re-login asked). */
    val isTokenExpired: Boolean
        get() = this is AuthError && errorCode in TOKEN_CODES

    /** The account (or its token) was turned off for good: refreshing the token will not help. */
    fun isAccountDeactivated(): Boolean =
        this is AuthError && (errorCode == "ACCOUNT_DEACTIVATED" || errorCode == "TOKEN_REVOKED")

    override fun toString() = "${javaClass.simpleName}(httpCode=$httpCode, errorCode=$errorCode, errorMessage=$errorMessage)"

    private companion object {
        val TOKEN_CODES = setOf("TOKEN_EXPIRED", "TOKEN_NOT_FOUND", "TOKEN_RELOGIN", "TOKEN_REVOKED", "invalid_token")
    }
}

open class GenericError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class AuthError(httpCode: Int?, errorCode: String, errorMessage: String?) : NetworkError(httpCode, errorCode, errorMessage ?: errorCode)
class NotFoundError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class AlreadyExistsError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class PasswordVulnerabilityError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class OperationRestrictedError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class UsersExistsError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class OtpError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class SecondAuthFactorRequired(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)
class TwoFaError(httpCode: Int?, errorCode: String, errorMessage: String) : NetworkError(httpCode, errorCode, errorMessage)

/** The body was not JSON at all. */
class JsonMalformedError(httpCode: Int?, val content: String) :
    NetworkError(httpCode, "JSON_MALFORMED", content)

/** The call failed before an answer came (no connection, timeout, cancellation, parsing). */
class ExceptionError(val throwable: Throwable, httpCode: Int? = null, message: String) :
    NetworkError(httpCode, throwable.javaClass.simpleName, message, throwable)

/** Thrown by response adapters that already know the error to report. */
class NetworkErrorAdapterException(private val error: NetworkError) : java.io.IOException(error.message, error) {
    fun toNetworkError(): NetworkError = error
}
