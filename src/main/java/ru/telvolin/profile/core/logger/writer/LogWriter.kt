package ru.telvolin.profile.core.logger.writer

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import ru.telvolin.profile.core.logger.data.LogStoreImpl

/** Reads the stored log lines. */
class LogReader(val store: LogStoreImpl) {
    fun read(): List<String> = store.readAll()
}

/** Sends log lines to the log server; true when it took them. */
interface LogWriter {
    fun send(lines: List<String>): Boolean
}

/** Posts the lines as one JSON batch to [url] with the SDK's log credential. */
class LogWriterImpl(private val credential: String) : LogWriter {
    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()

    override fun send(lines: List<String>): Boolean {
        val body = JSONObject().put("lines", JSONArray(lines)).toString()
        val request = Request.Builder().url(url)
            .header("Authorization", "Basic $credential")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        /** The log server; the system property "mtsprofile.logUrl" points it elsewhere. */
        @JvmStatic var url: String = System.getProperty("mtsprofile.logUrl") ?: "https://ssolog.example/batch"
    }
}
