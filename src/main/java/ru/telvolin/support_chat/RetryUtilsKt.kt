package ru.telvolin.support_chat

import java.io.IOException
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.delay
import okhttp3.Call
import okhttp3.Response

/**
 * Executes the request, retrying on I/O errors and unsuccessful responses.
 *
 * @param maxAttempts number of attempts
 * @param initialDelayMs delay before the first retry in ms, doubled after each retry
 * @param maxDelayMs maximum delay in ms
 * @see [okhttp3.Call.execute]
 */
public suspend fun Call.executeWithRetry(
    maxAttempts: Int,
    initialDelayMs: Long,
    maxDelayMs: Long
): Response {
    var currentDelay = initialDelayMs
    var lastException: IOException? = null

    // If maxAttempts is zero or less, no request is made and a plain IOException is thrown at the
    // end.
    repeat(maxAttempts) { attempt ->
        try {
            // clone() gives a fresh call for each attempt
            val response = clone().execute()
            if (response.isSuccessful) {
                return response
            } else {
                // close response
                response.close()
            }
        } catch (e: IOException) {
            lastException = e
        }

        // There is no wait after the final attempt, so the caller gets the result right away.
        if (attempt + 1 < maxAttempts) {
            delay(currentDelay)
            // Example: initial 500 and max 3000 give waits of 500, 1000, 2000, then 3000.
            currentDelay = (currentDelay * 2).coerceAtMost(maxDelayMs)
        }
    }

    // The last IOException seen is rethrown even if later attempts failed only by status; the
    // generic exception appears only when no attempt threw.
    throw lastException ?: IOException(
        "Failed to execute request after $maxAttempts attempts"
    )
}
