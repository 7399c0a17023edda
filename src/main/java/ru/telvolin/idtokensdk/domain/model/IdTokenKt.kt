/*
 * Decodes the JWT payload into the JSONObject from which IdToken reads its claims; the JvmName
 * annotation names the generated class IdTokenKt for Java callers.
 */
@file:JvmName("IdTokenKt")

package ru.telvolin.idtokensdk.domain.model

import android.util.Base64
import android.util.Log
import org.json.JSONObject

private const val SUB_KEY = "sub"
private const val COUNTRY_KEY = "country"
private const val TOKEN_NAME_KEY = "tokenName"
private const val DESCRIPTION_KEY = "description"
private const val TYPE_KEY = "type"
private const val AUTH_TIME_KEY = "auth_time"
private const val EXP_KEY = "exp"
private const val IAT_KEY = "iat"
private const val EMAIL_KEY = "email"
private const val PHONE_KEY = "phone"
private const val REALM_KEY = "realm"
private const val TOKEN_TYPE_KEY = "tokenType"

/**
 * Берёт из токена полезную нагрузку
 * (то самое, что находится посередине токена между двух точек).
 */
fun getJsonFromJWT(jwt: String): JSONObject? {
    return try {
        // The payload is the second dot-separated segment; a string with no dot yields null
        // without throwing.
        val base64EncodedBody = jwt.split('.').getOrNull(1) ?: return null
        // Decoding uses the URL-safe alphabet; invalid Base64 or non-JSON text throws, is caught
        // below, and becomes null.
        val decoded = String(Base64.decode(base64EncodedBody, Base64.URL_SAFE), Charsets.UTF_8)
        JSONObject(decoded)
    } catch (ex: Exception) {
        Log.e("IDTOKEN", "error on decode json", ex)
        null
    }
}
