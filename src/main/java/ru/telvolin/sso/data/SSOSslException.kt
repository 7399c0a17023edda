/*
 * Wraps an Android SslError, exposed as e, in an exception with no message.
 */
package ru.telvolin.sso.data

import android.net.http.SslError

class SSOSslException(val e: SslError) : Exception()
