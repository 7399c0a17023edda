/*
 * Open exception carrying optional referer and headers text beside its message.
 */
package ru.telvolin.sso.data

open class HttpException(
    message: String,
    val referer: String?,
    val headers: String?
) : Exception(message)
