/*
 * Singleton AccountException; every throw reuses the same instance and message.
 */
package ru.telvolin.sso.data

object UnsupportedVirtualNumberException : AccountException(
        "virtual number not supported"
)
