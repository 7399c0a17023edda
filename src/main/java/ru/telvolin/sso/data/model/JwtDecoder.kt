package ru.telvolin.sso.data.model

import android.util.Base64
import android.util.Log
import org.json.JSONObject

object JwtDecoder {

    /**
     * @param jwt выглядит как Header - Payload - Signature
     * и это все в base64 и разделены точкой
     *
     * будет возрашаться только то что между точками указанных выше токенов
     * */
    fun decodePayload(jwt: String): JSONObject? {
        // For "a.b.c" only "b" is decoded; a string with no dot returns null.
        return try {
            val body = jwt
                .split('.')
                .getOrNull(1)
                ?: return null

            val decodedBytes = Base64.decode(body, Base64.URL_SAFE)
            val decodedString = String(decodedBytes, Charsets.UTF_8)

            JSONObject(decodedString)
        } catch (e: Exception) {
            Log.d("IDTOKEN", "error on decode json", e)
            null
        }
    }

}
