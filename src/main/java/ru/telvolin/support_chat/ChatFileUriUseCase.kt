/*
 * Resolves a shareable uri for a message attachment. A cached uri is used as is; otherwise
 * AttachmentUploadCoroutine fetches one on the IO dispatcher. The result is wrapped in a
 * SharingImage that records whether it came from the cache.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatFileUriUseCase constructor(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
) : FlowUseCase<MessageFile, ResultWrapper> {
    // Prefers the cached file uri and falls back to the repository otherwise
    override suspend fun execute(file: MessageFile): ResultWrapper {

        val uri: String?
        val isCache: Boolean = chatFileUtils.getCachedUri(file.messageId) != null
        if (isCache) {
            uri = chatFileUtils.getCachedUri(file.messageId)
        } else {
            val uploadResult = withContext(Dispatchers.IO) {
                AttachmentUploadCoroutine(chatRepository, file.messageId).run()
            }
            uri = when (uploadResult) {
                is SuccessResult -> {
                    (uploadResult.data as CacheUri).uri
                }
                is ErrorResult -> {
                    // A failed fetch returns its exception at once, bypassing the null check
                    // below.
                    return ErrorResult(uploadResult.exception)
                }
                else -> null
            }
        }

        return if (uri != null) {
            SuccessResult(SharingImage(CacheUri(uri), isCache))
        } else {
            // A null uri, whether from an unrecognised result type or an empty cache read, becomes
            // an error result.
            ErrorResult(WrappedException(Exception("cache uri is null")))
        }
    }
}
