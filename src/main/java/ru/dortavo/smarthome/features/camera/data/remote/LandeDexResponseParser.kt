/*
 * Turns an OkHttp response into a parsed LandeDex body paired with one status code. The body is
 * peeked, flattened to one line, then tested against keyword regexes that pick one of three Gson
 * models. A parse failure or no match gives a null body. The HTTP status is used as the code only
 * when it falls in 500..599. Otherwise defineResponseCode derives the code from the parsed body,
 * falls back to 400, and logs any result other than 200.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.Gson
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Response
import timber.log.Timber

class LandeDexResponseParser @Inject constructor(
    private val gson: Gson
) {

    operator fun invoke(response: Response): Pair<LandeDexResponse?, Int> {
        // peekBody reads a copy without consuming the body, so later readers still get it. CR and
        // LF are stripped because the regexes use '.', which does not cross line breaks.
        val jsonResult = response.peekBody(Long.MAX_VALUE).string()
            .replace("\n", "")
            .replace("\r", "")
        val landeDexResponse: LandeDexResponse? = try {
            when {
                // Checks run in order, and each only tests that whole words appear anywhere in the
                // text, values included. A body containing data, outcome, message, success and
                // code is taken by the second check before the billing one can see it.
                jsonResult.matches(
                    Regex("^(?=.*\\bmsg\\b)(?=.*\\bsuccess\\b)(?=.*\\bcode\\b)(?=.*\\bdata\\b).*$")
                ) -> {
                    gson.fromJson(jsonResult, BaseLandeDexResponse::class.java)
                }
                jsonResult.matches(
                    Regex("^(?=.*\\bdata\\b)(?=.*\\boutcome\\b)(?=.*\\bmessage\\b).*$")
                ) -> {
                    gson.fromJson(jsonResult, BaseLandeDexResponseNew::class.java)
                }
                // Accepts either the message/success/code/data set or the
                // codeDescription/validationErrors pair. A body with msg rather than message was
                // already claimed by the first check.
                jsonResult.matches(
                    Regex(
                        "" +
                            "^(?:(?=.*\\bmessage\\b)(?=.*\\bsuccess\\b)(?=.*\\bcode\\b)(?=.*\\bdata\\b)" +
                            "|(?=.*\\bcodeDescription\\b)(?=.*\\bvalidationErrors\\b)).*$"
                    )
                ) -> {
                    gson.fromJson(jsonResult, BaseLandeDexResponseBilling::class.java)
                }
                else -> null
            }
        } catch (e: Exception) {
            // A Gson error is handled like no match: the body becomes null and the code ends up
            // 400.
            null
        }
        // Example: HTTP 503 yields 503 whatever the body says, while HTTP 200 or 401 defers to the
        // body.
        val responseCode =
            if (response.code in (HttpURLConnection.HTTP_INTERNAL_ERROR until ERROR_THRESHOLD)) {
                response.code
            } else {
                landeDexResponse?.let {
                    defineResponseCode(it)
                } ?: defineResponseCode(null)
            }
        return landeDexResponse to responseCode
    }

    /**
     * Maps each model to a code, and every unmapped case, including a null body, ends at 400.
     */
    private fun defineResponseCode(response: LandeDexResponse?): Int {
        var result: Int? = null
        when (response) {
            is BaseLandeDexResponse -> {
                // The first matching branch wins, so success true gives 200 even when code is 403.
                // Codes listed in addCameraErrors pass through unchanged.
                result = when {
                    response.success == true -> HttpURLConnection.HTTP_OK
                    response.code == HTTP_CODE_SUCCESS -> HttpURLConnection.HTTP_OK
                    response.code == HttpURLConnection.HTTP_UNAUTHORIZED -> HttpURLConnection.HTTP_UNAUTHORIZED
                    response.code == UNAUTHORIZED_CODE -> HttpURLConnection.HTTP_UNAUTHORIZED
                    response.code == HttpURLConnection.HTTP_NOT_FOUND -> HttpURLConnection.HTTP_NOT_FOUND
                    response.code == HttpURLConnection.HTTP_BAD_METHOD -> HttpURLConnection.HTTP_BAD_METHOD
                    response.code in CameraRemoteErrorsCode.addCameraErrors -> {
                        response.code
                    }
                    else -> null
                }
            }
            is BaseLandeDexResponseBilling -> {
                // Same as the branch above except that 404 is not mapped here, so a 404 code gives
                // 400 unless addCameraErrors lists it.
                result = when {
                    response.success == true -> HttpURLConnection.HTTP_OK
                    response.code == HTTP_CODE_SUCCESS -> HttpURLConnection.HTTP_OK
                    response.code == HttpURLConnection.HTTP_UNAUTHORIZED -> HttpURLConnection.HTTP_UNAUTHORIZED
                    response.code == UNAUTHORIZED_CODE -> HttpURLConnection.HTTP_UNAUTHORIZED
                    response.code == HttpURLConnection.HTTP_BAD_METHOD -> HttpURLConnection.HTTP_BAD_METHOD
                    response.code in CameraRemoteErrorsCode.addCameraErrors -> {
                        response.code
                    }
                    else -> null
                }
            }
            is BaseLandeDexResponseNew -> {
                // Example: "Success" gives 200, "403" gives 401, "404" stays 404, and "302", "abc"
                // or null give 400.
                result = when (response.outcome) {
                    "Success" -> HttpURLConnection.HTTP_OK
                    "401", "403" -> HttpURLConnection.HTTP_UNAUTHORIZED
                    else -> response.outcome.asHttpCode()
                }
            }
            null -> Unit
        }
        val responseCode = result ?: HttpURLConnection.HTTP_BAD_REQUEST
        // Any code other than 200 is logged, including other 2xx values passed through from
        // outcome.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            Timber.w("Unsuccessful landedex request. ResponseCode: $responseCode. Landedex response:\n$response")
        }
        return responseCode
    }

    // Outcome as a numeric HTTP code, or 400 when it is not a usable one
    private fun String?.asHttpCode(): Int =
        this?.toIntOrNull()?.takeIf { isAvailableHttpCode(it) } ?: HttpURLConnection.HTTP_BAD_REQUEST

    // Only 2xx, 4xx and 5xx codes are accepted
    private fun isAvailableHttpCode(code: Int): Boolean =
        (code / 100) in arrayOf(2, 4, 5)

    companion object {

        private const val ERROR_THRESHOLD = 600

        private const val HTTP_CODE_SUCCESS = 0
        // A body code of 403 is reported as 401, the same as a body code of 401.
        private const val UNAUTHORIZED_CODE = 403
    }
}
