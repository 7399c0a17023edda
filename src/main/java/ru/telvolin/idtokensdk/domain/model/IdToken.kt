package ru.telvolin.idtokensdk.domain.model

import org.json.JSONObject

/**
 * Класс токена, хранящий в себе метаинформацию о пользователе.
 *  - sub - идентификатор пользователя;
 *  - country - мобильный код страны пользователя;
 *  - tokenName - наименование токена;
 *  - description - описание токена;
 *  - type - тип токена;
 *  - authTime - время аутентификации;
 *  - exp - таймстемп окончания работы токена.
 *  - iat - таймстемп создания токена.
 */
class IdToken(val token: String) {

    /**
     * The payload is decoded once per instance; null if the token cannot be parsed.
     */
    private val decoded: JSONObject? by lazy { getJsonFromJWT(token) }

    /**
     * Must stay below decoded, because tokenName reads it during construction. Any other token
     * name throws.
     */
    init {
        if (tokenName != "id_token") {
            throw IllegalStateException("You should pass id_token")
        }
    }

    /**
     * JSONObject.get throws for an absent key rather than returning null.
     */
    val sub: String? get() = decoded?.get("sub")?.toString()
    val country: String? get() = decoded?.get("country")?.toString()
    val tokenName: String? get() = decoded?.get("tokenName")?.toString()
    val description: String? get() = decoded?.get("description")?.toString()
    val type: String? get() = decoded?.get("type")?.toString()
    val authTime: Long? get() = decoded?.get("auth_time")?.toString()?.toLongOrNull()
    val exp: Long? get() = decoded?.get("exp")?.toString()?.toLongOrNull()
    val iat: Long? get() = decoded?.get("iat")?.toString()?.toLongOrNull()
    val email: String? get() = decoded?.get("email")?.toString()
    val phone: String? get() = decoded?.get("phone")?.toString()
    val realm: String? get() = decoded?.get("realm")?.toString()
    val tokenType: String? get() = decoded?.get("tokenType")?.toString()
}
