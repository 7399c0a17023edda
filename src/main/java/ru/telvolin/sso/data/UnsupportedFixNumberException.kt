/*
 * Singleton AccountException with a fixed message; every throw reuses this one instance.
 */
package ru.telvolin.sso.data

object UnsupportedFixNumberException : AccountException(
        "virtual number not supported"
)
