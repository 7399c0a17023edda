/*
 * Property delegate that stores a token in a request's Authorization header as "Token " plus the
 * value, and reads it back by stripping that prefix. With no header, the read gives an empty
 * string.
 */
package ru.landedex.sossdk.server.requests

import com.briletec.requests.http.HttpRequest
import kotlin.reflect.KProperty

class TokenStore(private val request: HttpRequest) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val authHeader = request.headers[AUTH_KEY]
        return if (authHeader != null) {
            // removePrefix returns the header unchanged when it does not start with "Token ".
            authHeader.removePrefix(TOKEN_PREFIX)
        }
        else {
            ""
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        request.headers[AUTH_KEY] = TOKEN_PREFIX + value
    }

    companion object {
        private const val TOKEN_PREFIX = "Token "
        private const val AUTH_KEY = "Authorization"
    }
}
