package ru.telvolin.sso.data

/**
 * ошибка коллбека
 */
open class CallbackException(message: String) : Exception(message)
