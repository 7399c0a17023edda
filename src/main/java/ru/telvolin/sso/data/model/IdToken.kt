/*
 * Wraps a JWT string and rejects it at construction unless its payload's tokenName claim is
 * id_token.
 */
package ru.telvolin.sso.data.model

class IdToken(val token: String) {

    internal val payload = lazy { JwtDecoder.decodePayload(token) }

    init {
        if (getTokenName() != "id_token") {
            error("You should pass id_token")
        }
    }

    fun getTokenName(): String? = payload.value?.get("tokenName")?.toString()

}
