package ru.telvolin.profile.core.http.exception

import java.io.IOException

/** A failed SDK request. */
open class HttpException(message: String? = null) : IOException(message)

/** The server answered [code] with [body]. */
class HttpErrorException(val code: Int, val body: String) : HttpException("HTTP $code")

/** The device has no network. */
class NoConnectionException : HttpException("No connection")
