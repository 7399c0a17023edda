package ru.telvolin.sso.data

import java.io.Serializable

/**
 * Параметры SSO авторизации
 *
 * @param clientId идентификатор клиента
 * @param redirectUrl адрес перенаправления
 * @param scopes список OAuth2 scopes
 */
class SSOSettings(
        val clientId: String,
        val redirectUrl: String,
        val scopes: Array<String>,
        val state: String,
        val theme: FormTheme? = null,
        val cookiePolicy: SSOCookiePolicy = SSOCookiePolicy.CLEAR_ALL_COOKIES,
        val mode: String? = null,
        val language: String? = null,
        val service: String? = null,
        val tid: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized settings readable across builds. Change it
         * only when the fields become incompatible.
         */
        const val serialVersionUID: Long = 1
    }

}
