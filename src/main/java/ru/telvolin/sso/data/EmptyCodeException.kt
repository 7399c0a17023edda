package ru.telvolin.sso.data

/**
 * в коллбеке не оказалось кода
 */
object EmptyCodeException : CallbackException("code not received")
