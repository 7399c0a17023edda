/*
 * Defines the closed set of network failures and throwableCast, which maps Retrofit HTTP errors,
 * I/O errors and other throwables onto them. Selected status codes get dedicated types. Any other
 * HTTP status becomes ResponseError with its code and error body, and 400 also keeps its body. I/O
 * failures are split by networkStatusProvider.isConnected(). The result carries the original
 * throwable as its cause, and the invoked service method is attached to the original when it has
 * none.
 */
package ru.dortavo.smarthome.core.network.error

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Invocation
import ru.dortavo.smarthome.core.network.NetworkStatusProvider

sealed class SmartHomeExceptions : RuntimeException() {

    class HttpBadRequestException(
        override val code: Int, override val error: ResponseBody?
    ) : ResponseError(code, error)

    /**
     * Open so that HttpBadRequestException extends it, which means catching ResponseError also
     * catches 400 responses.
     */
    open class ResponseError(open val code: Int, open val error: ResponseBody?) : SmartHomeExceptions() {
        /**
         * Parsing failures and a null body both yield null; a ResponseBody can be consumed only
         * once, so repeated calls cannot re-read it.
         */
        inline fun <reified T : Any> parseError(): T? {
            return kotlin.runCatching {
                Gson().fromJson(
                    error?.string(),
                    T::class.java
                )
            }.getOrNull()
        }
    }

    class HttpForbiddenException : SmartHomeExceptions()

    class EmptyBodyException : SmartHomeExceptions()

    class HttpNotFoundException : SmartHomeExceptions()

    class AuthorizedException : SmartHomeExceptions()

    class IOException : SmartHomeExceptions()

    class NoInternetException : SmartHomeExceptions()

    class HttpServerErrorException : SmartHomeExceptions()

    class PaymentRequiredException : SmartHomeExceptions()

    class MethodNotAllowed : SmartHomeExceptions()

    class ConflictException : SmartHomeExceptions()

    class TooManyRequests : SmartHomeExceptions()

    class ApplicationException : SmartHomeExceptions()

    companion object {
        fun throwableCast(
            throwable: Throwable,
            call: Call<*>?,
            networkStatusProvider: NetworkStatusProvider,
        ): SmartHomeExceptions {
            // Attach the called API method as the cause to make the origin of the failure visible
            call?.request()?.tag(Invocation::class.java)?.method()?.let { method ->
                throwable.takeIf { it.cause == null }?.initCause(Throwable(method.toString()))
            }
            // Branches are tested top-down, so each specific code must precede the generic
            // HttpException branch; for example, 418 reaches ResponseError(418, errorBody).
            val e = when {
                // A 200 with a body matches no specific code and falls through to
                // ResponseError(200, errorBody).
                throwable is HttpException && throwable.code() == 200 && throwable.response()?.body() == null -> EmptyBodyException()
                throwable is HttpException && throwable.code() == 401 -> AuthorizedException()

                throwable is HttpException && throwable.code() == 402 -> PaymentRequiredException()
                throwable is HttpException && throwable.code() == 403 -> HttpForbiddenException()
                throwable is HttpException && throwable.code() == 404 -> HttpNotFoundException()

                throwable is HttpException && throwable.code() == 405 -> MethodNotAllowed()
                throwable is HttpException && throwable.code() == 409 -> ConflictException()
                throwable is HttpException && throwable.code() == 429 -> TooManyRequests()
                // Among the specific codes, only 400 keeps the error body, so callers can read it
                // with parseError.
                throwable is HttpException && throwable.code() == 400 ->
                    HttpBadRequestException(throwable.code(), throwable.response()?.errorBody())

                throwable is HttpException && throwable.code() == 500 ->
                    HttpServerErrorException()

                throwable is HttpException -> ResponseError(
                    throwable.code(), throwable.response()?.errorBody()
                )

                // The fully qualified name is needed because the nested IOException class shadows
                // java.io.IOException; while connected, a timeout becomes IOException.
                throwable is java.io.IOException && networkStatusProvider.isConnected() -> IOException()
                throwable is java.io.IOException -> NoInternetException()
                // An already converted exception is returned as is, so casting twice gives the
                // same object, and e === throwable then skips initCause.
                throwable is SmartHomeExceptions -> throwable
                else -> ApplicationException()
            }
            // initCause throws if a cause is already set, hence the null check; freshly created
            // instances have none, so they receive the original throwable.
            if (e !== throwable && e.cause == null) {
                e.initCause(throwable)
            }
            return e
        }
    }
}
