package ru.telvolin.sso.account

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.AuthFormListener

/**
 * Интерфейс получения аутентификационных данных seamless-авторизацией.
 */
interface SeamlessLoginRepository {
    /**
     * Авторизует аккаунт методом seamless авторизации.
     *
     * @param account аккаунт для авторизации.
     *
     * @param listener - слушатель результата выполнения seamless авторизации.
     */
    fun loginSeamless(account: SSOAccount, listener: AuthFormListener)

    /**
     * Освобождает ресурсы.
     */
    fun destroy()

    /**
     * Отменяет авторизационную транзакцию.
     */
    fun cancel()
}
