/*
 * Singleton AccountException carrying the fixed message unsupported operator.
 */
package ru.telvolin.sso.data

object UnsupportedOperatorException : AccountException(
        "unsupported operator"
)
