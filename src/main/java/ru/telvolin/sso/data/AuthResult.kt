package ru.telvolin.sso.data

/**
 * Результат авторизации.
 * @property code код авторизации
 * @property redirectUrl url редиректа
 * @property account аккаунт
 */
class AuthResult(
    val code: String,
    val redirectUrl: String,
    val account: SSOAccount
)
