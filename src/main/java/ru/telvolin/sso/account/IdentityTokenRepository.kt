package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount

/**
 * Репозиторий аккаунтов. Позволяет получить текущий аккаунт,
 * получить список всех аккаунтов, добавить новый аккаунт и т.д.
 */
interface IdentityTokenRepository {

    /**
     * Получаем все доступные аккаунты
     */
    fun getAccounts(): List<SSOAccount>

    /**
     * Удаляем аккаунт
     */
    fun remove(account: SSOAccount)

    /**
     * Удаляем аккаунт по msisdn
     */
    fun removeByMsisdn(msisdn: String)

    /**
     * Добавляем существующий аккаунт
     */
    fun addAccount(newAccount: SSOAccount, callback: SSOCompletable)

    /**
     * Получаем текущий аккаунт
     */
    fun getCurrentAccount(): SSOAccount?

    /**
     * Получаем идентификатор устройства
     */
    fun getDeviceId(): String?

    /**
     * Получаем id_token для заданного clientId.
     */
    @Deprecated(message = "Получение id токена должно быть реализовано на стороне сервиса самостоятельно согласно документации: " +
            "https://docs.example/pages/viewpage.action?pageId=983889705 " +
            "и " +
            "https://docs.example/pages/viewpage.action?pageId=983889703. " +
            "При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен.")
    /**
     * Deprecated. Adding the openid scope to a request for access and refresh tokens also returns
     * the id token. The result or error arrives only through the callback, and an implementation
     * may return before it fires.
     */
    fun getIdToken(clientId: String, redirectUri: String, callback: SSOCallback<String>)

    /**
     * Выйти из аккаунта
     */
    fun logout()

    /**
     * Мигрируем аккаунт
     */
    fun migrate(token: String, callback: SSOCallback<SSOAccount>)
}
