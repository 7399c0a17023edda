package ru.telvolin.sso.data

/**
 * в коллбеке не оказалось id_token
 */
object EmptyTokenException : CallbackException("idt token not received. virtual number not supported by sdk")
