/*
 * Deprecated contract for getting an id_token synchronously as a Result. By default it uses no
 * additional scopes and a null account. The callback-based getIdToken in IdentityTokenRepository
 * carries the same deprecation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount

/**
 * Репозиторий для получения id_token.
 */
@Deprecated(message = "Получение id токена должно быть реализовано на стороне сервиса самостоятельно согласно документации: " +
        "https://docs.example/pages/viewpage.action?pageId=983889705 " +
        "и " +
        "https://docs.example/pages/viewpage.action?pageId=983889703. " +
        "При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен.")
interface IdTokenRepository {
    /**
     * Получаем id_token для заданного [clientId] и списка дополнительных скоупов
     */
    fun getIdToken(
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String> = emptyList(),
        account: SSOAccount? = null
    ): Result<String>
}
