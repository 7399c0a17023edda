package ru.telvolin.support_chat

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

/**
 * A class manage files
 */
class ChatFileManager(
    internal val fileManager: AttachmentManager,
    private val dispatchers: DispatchersProvider
) {

    /**
     * Prepares the file on the IO dispatcher.
     */
    suspend fun prepareFile(): ContentUri {
        // Runs on the IO dispatcher, so callers may invoke it from any context.
        return withContext(dispatchers.getIO()) {
            UploadJpegAction(this@ChatFileManager)()
        }
    }

    /**
     * Handles the file at the given path on the IO dispatcher.
     */
    suspend fun deleteFile(filesPath: String) {
        // Also runs on the IO dispatcher.
        withContext(dispatchers.getIO()) {
            fileManager.deleteContentUri(filesPath)
        }
    }

    companion object {
        /**
         * 10 seconds, i.e. 10000 ms.
         */
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L)
    }
}
