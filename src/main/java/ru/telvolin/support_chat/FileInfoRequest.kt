/*
 * Runs one blocking HTTP call for file metadata and wraps the outcome as a SuccessResult holding
 * the parsed FileInfoDto or as an ErrorResult. The progress callback receives COMPLETE after a
 * successful parse and on an IOException, but not for a non-success status.
 */
package ru.telvolin.support_chat

import java.io.IOException

import okhttp3.Request

import ru.telvolin.support_chat.data.network.dto.FileInfoDto

class FileInfoRequest(
    private val api: FileRepository,
    private val request: Request,
    private val callback: (Progress) -> Unit
) : () -> ResultWrapper {
    override fun invoke(): ResultWrapper = try {
        val response = api.httpClient.newCall(request).execute()
        // use closes the response once the block ends, including when parsing throws.
        response.use { result ->
            api.logger?.d(tag = "FileNetworkApi", message = request.describe())
            api.logger?.d(tag = "FileNetworkApi", message = result.toString())
            if (!result.isSuccessful) {
                ErrorResult(ExceptionFailure(IOException("Unexpected code $result")))
            }
            else {
                // string() reads the whole body into memory before it is parsed.
                val responseBody = result.body!!.string()
                val fileInfoResponse = api.gson.fromJson(responseBody, FileInfoDto::class.java)
                callback(Progress(Progress.COMPLETE))
                SuccessResult(fileInfoResponse)
            }
        }
    } catch (e: IOException) {
        callback(Progress(Progress.COMPLETE))
        api.logger?.d(tag = "FileNetworkApi", message = e.message)
        ErrorResult(ExceptionFailure(e))
    }
}
