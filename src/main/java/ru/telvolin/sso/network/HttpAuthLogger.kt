/*
 * Adapts an OkHttpExecutor to the AuthLogger interface and exposes it as httpClient.
 */
package ru.telvolin.sso.network

import ru.telvolin.sso.network.http.HttpMarker
import ru.telvolin.sso.network.http.OkHttpExecutor

internal class HttpAuthLogger(
    httpClient: OkHttpExecutor,
) : AuthLogger {

    val httpClient: OkHttpExecutor = httpClient
}
