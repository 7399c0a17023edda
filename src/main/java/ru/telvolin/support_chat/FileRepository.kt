/*
 * Downloads attachments to local files, resuming partial files, and uploads files as multipart
 * POSTs, both through the shared OkHttpClient and with progress reported as Progress values. The
 * blocking network work runs inside runInterruptible, so cancelling the coroutine interrupts the
 * thread. On the download path, every thrown error comes back as ErrorResult. uploadFile builds
 * its URL from the configured host and product id, then passes the request to FileInfoRequest. The
 * repository itself is handed to FileUploadRequestBody and FileInfoRequest, and its internal
 * members expose the client, parser, logger, URL config and channel name.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.runInterruptible
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class FileRepository(
    internal val httpClient: OkHttpClient,
    internal val gson: Gson,
    internal val logger: ChatLogger?,
    private val chatFileUtils: ChatFileUtils,
    private val urlProvider: ChatUrlConfig,
    private val productId: String,
    private val userDataWrapper: UserDataWrapper
) {
    companion object {
        private fun downloadToFile(
            repository: FileRepository,
            fileUrl: String,
            file: File,
            resume: Boolean,
            onProgress: (Progress) -> Unit
        ) {
            // The resume offset is the size already on disk: 1000 stored bytes request
            // "bytes=1000-". A missing file has length 0, so no Range header is sent.
            val existingBytes = if (resume) file.length() else 0L
            val reqBuilder =
                Request.Builder().url(fileUrl)
            if (existingBytes > 0L) {
                reqBuilder.addHeader("Range", "bytes=$existingBytes-")
            }
            val req = reqBuilder.build()
            // This is a synchronous call that blocks the thread until headers arrive.
            val resp = repository.httpClient.newCall(req).execute()
            val body = resp.body
            val code = resp.code
            // On a resume, 416 (range not satisfiable), e.g. for a file already complete, becomes
            // ConnectionException, and the local file is left as it is.
            if (resume && code == 416) {
                body?.close()
                throw ConnectionException()
            }
            // The body is closed before throwing, so the connection is released on any non-2xx
            // reply.
            if (code !in 200..299 || body == null) {
                body?.close()
                throw ExceptionFailure(null)
            }
            // For a partial reply this is the remaining range, so 1000 stored plus 4000 sent gives
            // fileLength 5000; an unknown length is -1.
            val contentLength = body.contentLength()
            val isResume = resume && resp.headers["Content-Range"] != null
            // Без Content-Range сервер отдаёт файл целиком, поэтому он перезаписывается с начала
            val startBytes = if (isResume) existingBytes else 0L
            val fileLength = startBytes + contentLength
            // The append flag follows isResume: append after a partial reply, otherwise truncate.
            body.byteStream().use { input ->
                FileOutputStream(file, isResume).use { fos ->
                    try {
                        copyWithProgress(input, fos, startBytes, fileLength, onProgress)
                    } finally {
                        // The sync runs even when copying throws, so the next resume measures
                        // bytes that really reached storage.
                        fos.fd.sync()
                    }
                }
            }
        }

        private fun copyWithProgress(
            input: InputStream,
            output: OutputStream,
            totalBytesRead: Long,
            fileLength: Long,
            onProgress: (Progress) -> Unit
        ) {
            // Counts 5% steps already reported. Resuming at 40% reports 40 on the first pass,
            // stays silent through 44 and reports again at 45.
            var reportedProgress = 0
            val buf = ByteArray(32768)
            var transferred = totalBytesRead

            while (true) {
                // Progress is computed before each read, so 100% is reported on the pass whose
                // read returns -1.
                val currentProgress = Progress.percentOf(transferred, fileLength)
                val int = currentProgress / 5
                if (int > reportedProgress) {
                    onProgress(Progress(currentProgress))
                    reportedProgress = int
                }

                // A read of 0 bytes neither writes nor stops; the loop simply reads again.
                val size = input.read(buf)
                if (size > 0) {
                    output.write(buf, 0, size)
                    output.flush()
                    transferred += size
                }
                if (size < 0) break
            }
        }
    }

    suspend fun downloadFile(
        attachment: Attachment,
        file: File,
        onProgress: (Progress) -> Unit
    ): ResultWrapper {
        val fileUrl = attachment.fileUrl
            ?: return ErrorResult(WrappedException(Exception("file url is null")))

        return runInterruptible {
            try {
                // Resume is always requested here, so existing file content is reused when the
                // server honours ranges.
                downloadToFile(this, fileUrl, file, true, onProgress)
                SuccessResult(file)
            } catch (e: Throwable) {
                ErrorResult(WrappedException(e))
            }
        }
    }

    suspend fun uploadFile(
        attachment: Attachment,
        file: File,
        onProgress: (Progress) -> Unit
    ): ResultWrapper {
        // fileUrl is only checked for null here. The upload address is built from host and
        // productId, not from it.
        if (attachment.fileUrl == null) {
            return ErrorResult(WrappedException(Exception("file url is null")))
        }
        // Initial progress is reported before the request is built or sent.
        onProgress(Progress(Progress.INITIAL))
        val progressBody = FileUploadRequestBody(file, { onProgress(Progress(it)) }, this, attachment)
        val httpUrlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host(urlProvider.host)
            .addPathSegment("api")
            .addPathSegment("files")
            .addQueryParameter("channelName", productId)

        // The query carries channelName=productId and a fixed chatVersion.
        val request = Request.Builder()
            .url(
                httpUrlBuilder.addQueryParameter(
                    "chatVersion",
                    "3.11.0"
                ).build()
            )
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "multipart/form-data")
            .post(
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file",
                        attachment.fileName,
                        progressBody
                    )
                    .build()
            )
            .build()

        // FileInfoRequest runs the blocking upload and builds the ResultWrapper.
        return runInterruptible(block = FileInfoRequest(this, request, onProgress))
    }

    internal val channelUrl: ChatUrlConfig get() = urlProvider

    internal val channelName: String get() = productId

    internal fun copyWithProgress(
        input: InputStream,
        output: OutputStream,
        totalBytesRead: Long,
        fileLength: Long,
        onProgress: (Progress) -> Unit
    ) = Companion.copyWithProgress(input, output, totalBytesRead, fileLength, onProgress)

    internal fun downloadToFile(fileUrl: String, file: File, resume: Boolean, onProgress: (Progress) -> Unit) =
        Companion.downloadToFile(this, fileUrl, file, resume, onProgress)
}
