package com.briletec.requests.http

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.net.HttpCookie

/**
 * A cookie of the legacy "CookieStore" preferences: a hex string of its fields (name, value, domain,
 * path, max-age in seconds, secure flag, creation time in ms), written with DataOutputStream.
 */
class HttpCookieParcelable(val cookie: HttpCookie, val whenCreated: Long) {

    /** A negative max-age means a session cookie, which never expires here. */
    fun hasExpired(now: Long = System.currentTimeMillis()) =
        cookie.maxAge >= 0 && now >= whenCreated + cookie.maxAge * 1000L

    companion object {
        /** Null when the text is not a complete encoded cookie. */
        fun decode(encoded: String): HttpCookieParcelable? = try {
            val bytes = ByteArray(encoded.length / 2) { encoded.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            DataInputStream(ByteArrayInputStream(bytes)).use { input ->
                val cookie = HttpCookie(input.readUTF(), input.readUTF()).apply {
                    domain = input.readUTF()
                    path = input.readUTF()
                    maxAge = input.readLong()
                    secure = input.readBoolean()
                }
                HttpCookieParcelable(cookie, input.readLong())
            }
        } catch (e: Exception) {
            null
        }
    }
}
