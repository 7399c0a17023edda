/*
 * Reads JWT claims. parsePayload base64url-decodes the second dot-separated part into a
 * JSONObject, getMsisdn takes its sub claim, and getClaim reads any claim as a string.
 */
package ru.telvolin.sso.utils

import android.util.Base64

import org.json.JSONObject

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

private val jsonPattern = """(\{.+\})""".toRegex()

fun String.parsePayload(): JSONObject? {
    val jwt = this
    return try {
        jwt.split(".").getOrNull(1)?.let { payload ->
            val json = String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8)
            // Adjacent JSON objects in the payload are merged into one before parsing.
            jsonPattern.find(json.replace("}{", ","))?.groups?.get(1)?.value?.let {
                JSONObject(it)
            }
        }
    } catch (e: Exception) {
        // Decoding or JSON failures are logged and return null instead of throwing.
        AccountGlobals.logger?.log(
            SSOLog.Error("JWT Error", SSOLogCategory.SYSTEM, e)
        )
        null
    }
}

fun String.getMsisdn(): String {
    val jwtObject = parsePayload()
    // A missing payload or sub claim throws IllegalStateException.
    return jwtObject?.getClaim("sub") ?: error("failed to get msisdn from token")
}

internal fun JSONObject.getClaim(claim: String): String? {
    return try {
        get(claim).toString()
    } catch (e: Exception) {
        // An absent claim gives null. Non-string values come back via toString, so 42 becomes
        // "42".
        null
    }
}
