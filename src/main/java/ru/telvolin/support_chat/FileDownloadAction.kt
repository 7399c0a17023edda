/*
 * Downloads an attachment into a hidden partial file next to the target, trying up to three times,
 * and reports progress through the callback. On success it renames the partial file to the target
 * and returns SuccessResult(Unit). Otherwise it returns an ErrorResult with the last error caught.
 */
package ru.telvolin.support_chat

import java.io.File
import java.io.IOException

class FileDownloadAction(
    private val targetFile: File,
    private val progressCallback: (Progress) -> Unit,
    private val networkApi: FileRepository,
    private val request: Attachment,
) : Function0<ResultWrapper> {
    override fun invoke(): ResultWrapper {
        progressCallback(Progress(Progress.INITIAL))
        val parent: File = targetFile.parentFile!!
        parent.mkdirs()
        // For a target named a.pdf, the partial download goes to .a.pdf.part in the same
        // directory.
        val partFile = File(parent, "." + targetFile.name + ".part")
        var allowRedirects = true
        var lastError: ChatSdkException? = null
        var success = false
        // Up to three download attempts.
        for (n in 2 downTo 0) {
            // This check runs before each attempt, so an interrupted thread stops between retries.
            // Thread.interrupted also clears the flag.
            if (Thread.interrupted()) throw InterruptedException()
            try {
                // A null fileUrl throws here with an exception that none of the catches below
                // handle.
                networkApi.downloadToFile(request.fileUrl!!, partFile, allowRedirects, progressCallback)
                success = true
                break
            } catch (e: ChatSdkException) {
                lastError = e
            } catch (e: ConnectionException) {
                lastError = WrappedException(e, 2)
                // After a connection failure, the remaining attempts run with redirects turned
                // off.
                allowRedirects = false
            } catch (e: IOException) {
                networkApi.logger?.d(message = e.message, tag = "FileNetworkApi")
                lastError = WrappedException(e, 2)
            }
        }

        val effectiveError = if (!success) lastError else null
        return if (effectiveError != null) {
            ErrorResult(effectiveError)
        } else {
            progressCallback(Progress(Progress.COMPLETE))
            partFile.renameTo(targetFile)
            SuccessResult(Unit)
        }
    }
}
