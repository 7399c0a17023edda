/*
 * Holds a finished HTTP exchange as plain values and turns it into an HttpResult: a JsonResult for
 * a 200 whose body parses as a JSON object, otherwise an HttpError.
 */
package ru.telvolin.sso.network.http

import com.google.gson.JsonParseException
import org.json.JSONObject
import java.io.IOException

data class HttpResponse(
    val body: String,
    val responseCode: Int,
    val responseMessage: String,
    val headers: Map<String, String?>?
) {
    fun parseJson(): HttpResult {
        // Any other code, even 201 or 204, becomes an error without the body being read.
        return if(responseCode == 200) {
            try {
                val json = JSONObject(body)
                JsonResult(json)
            } catch (exception: Exception) {
                // The caught exception is discarded; the message carries the whole body instead.
                HttpError(JsonParseException("invalid json: $body"))
            }
        } else {
            HttpError(IOException("Unexpected code: $responseCode\n$responseMessage"))
        }
    }

    override fun toString(): String =
        "Response(body=$body, responseCode=$responseCode, responseMessage=$responseMessage, headers=$headers)"
}
