/*
 * Uploads a text log and a zip archive as one multipart POST to the channel host's user-logs
 * endpoint, running the request synchronously. It returns SuccessResult or ErrorResult instead of
 * throwing for I/O failures. Both files are deleted afterwards in every outcome.
 */
package ru.telvolin.support_chat

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.Request

class UploadUserLogsCall(
    private val api: FileRepository,
    private val logFiles: ExportFiles
) : () -> Any {

    override fun invoke(): Any {
        // Only the host is taken from channelUrl. The scheme is always https, and the path is
        // built here with the channel name and chat version as query parameters.
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(api.channelUrl.getHost())
            .addPathSegment("api")
            .addPathSegment("files")
            .addPathSegment("user-logs")
            .addQueryParameter("channelName", api.channelName)
            .addQueryParameter("chatVersion", "3.11.0")
            .build()

        // Both parts use the same form field name, files, so the server receives them under one
        // key.
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "files", logFiles.txtFile.name,
                FileRequestBody("text/plain", logFiles.txtFile)
            )
            .addFormDataPart(
                "files", logFiles.zipFile.name,
                FileRequestBody("application/zip", logFiles.zipFile)
            )
            .build()

        val request = Request.Builder()
            .url(url)
            .addHeader("accept", "*/*")
            .addHeader("Content-Type", "multipart/form-data")
            .post(formBody)
            .build()

        // execute blocks until the response arrives, so this must not run on Android's main
        // thread.
        return try {
            api.httpClient.newCall(request).execute()
                .use { response ->
                    api.logger?.d(message = request.describe(), tag = "FileNetworkApi")
                    api.logger?.d(message = response.toString(), tag = "FileNetworkApi")

                    // A non-2xx status is not thrown. It becomes an ErrorResult wrapping an
                    // IOException whose message includes the response.
                    if (!response.isSuccessful) {
                        api.logger?.e(
                            message = "user logs weren't sent. Response code is: ${response.code}",
                            tag = "FileNetworkApi"
                        )
                        ErrorResult(WrappedException(IOException("Unexpected code $response")))
                    } else {
                        SuccessResult(Unit)
                    }
                }
        } catch (e: IOException) {
            api.logger?.e(e, tag = "FileNetworkApi")
            // Only IOException is caught here. Any other exception propagates, though the finally
            // block still deletes the files.
            ErrorResult(WrappedException(e, 2))
        } finally {
            //Удаляем все файлы
            if (logFiles.txtFile.exists()) {
                logFiles.txtFile.delete()
            }
            if (logFiles.zipFile.exists()) {
                logFiles.zipFile.delete()
            }
        }
    }
}
