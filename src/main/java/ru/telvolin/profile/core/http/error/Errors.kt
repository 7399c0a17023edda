/*
 * Sorts a request failure into one ErrorType by its exception class and, for HTTP errors, by
 * status code.
 */
package ru.telvolin.profile.core.http.error

import java.io.IOException
import ru.telvolin.profile.core.http.exception.HttpErrorException
import ru.telvolin.profile.core.http.exception.NoConnectionException

/** Kinds of request failure the SDK tells apart. */
enum class ErrorType { Network, Unauthorized, AccessDenied, Server, Client, Unknown }

object ErrorMapper {
    /**
     * Branches are tried from top to bottom. An HTTP code other than 401, 403 or 500–599, such as
     * 404, maps to Client, and any other Throwable maps to Unknown.
     */
    fun map(error: Throwable): ErrorType = when (error) {
        is NoConnectionException -> ErrorType.Network
        is HttpErrorException -> when (error.code) {
            401 -> ErrorType.Unauthorized
            403 -> ErrorType.AccessDenied
            in 500..599 -> ErrorType.Server
            else -> ErrorType.Client
        }
        is IOException -> ErrorType.Network
        else -> ErrorType.Unknown
    }
}
