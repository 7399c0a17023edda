/*
 * AccountException whose message the thrower supplies, unlike the singleton variants.
 */
package ru.telvolin.sso.data

class UnsupportedNumberTypeException(message: String) : AccountException(message)
