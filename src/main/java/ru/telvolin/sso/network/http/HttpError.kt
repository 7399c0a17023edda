/*
 * Failed HttpResult that carries the exception describing the failure.
 */
package ru.telvolin.sso.network.http

class HttpError(error: Exception): HttpResult() {
    val error: Throwable = error
}
