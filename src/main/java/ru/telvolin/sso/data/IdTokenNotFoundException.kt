package ru.telvolin.sso.data

/**
 * в коллбеке не оказалось id_token
 */
class IdTokenNotFoundException(
    message: String = "id token not found",
    referer: String? = null,
    headers: String? = null
) : HttpException(message, referer, headers)
