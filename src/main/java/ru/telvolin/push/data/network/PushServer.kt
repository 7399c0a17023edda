package ru.telvolin.push.data.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import ru.telvolin.push.sdk.PushSdk

/** Calls of the push server (a host at [PushSdk.serverUrl]) made by the SDK's workers. */
object PushServer {
    private const val TIMEOUT_MS = 10_000

    /** POSTs [body] as JSON to [path]; true on a 2xx answer. */
    fun post(path: String, body: JSONObject, bearer: String?): Boolean = call(path, "POST", body, bearer) != null

    /** GETs [path]; the answer's body, null on a failure. */
    fun get(path: String, bearer: String?): String? = call(path, "GET", null, bearer)

    private fun call(path: String, method: String, body: JSONObject?, bearer: String?): String? = try {
        val connection = URL(PushSdk.serverUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        bearer?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val answer = if (connection.responseCode in 200..299) connection.inputStream.bufferedReader().use { it.readText() } else null
        connection.disconnect()
        answer ?: null.also { PushSdk.err("$path: HTTP ${connection.responseCode}") }
    } catch (e: IOException) {
        PushSdk.err("$path: ${e.message}")
        null
    }
}
