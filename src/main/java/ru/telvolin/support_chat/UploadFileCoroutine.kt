/*
 * Runs SaveImageToGallery on the IO dispatcher for the file behind the current uri, named by the
 * pending file path, then reports the outcome as a one-shot event.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFileCoroutine(
    private val store: ChatFileViewModel
) {
    suspend fun run() {
        val file = store.state.value?.uri?.let {
            // Only the uri's path is used; a uri with no path throws NullPointerException here.
            File(Uri.parse(it).path!!)
        }

        val filePath = store.pendingFilePath

        // A missing file or missing path emits the same event as a failed save and writes nothing.
        if (file == null || filePath == null) {
            store.events.tryEmit(EmptyState2.INSTANCE)
            return
        }

        val result = withContext(Dispatchers.IO) {
            SaveImageToGallery(
                fileName = filePath,
                storage = store.chatMediaStore as ChatFileProcessor,
                file = file
            )()
        }

        when (result) {
            is SuccessResult -> {
                store.events.tryEmit(ChatBindingStub())
            }
            is ErrorResult -> store.events.tryEmit(EmptyState2.INSTANCE)
        }
    }
}
