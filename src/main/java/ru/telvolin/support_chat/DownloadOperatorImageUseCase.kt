/*
 * Returns an operator image message's local cache URI, using a cached copy when one exists and
 * otherwise downloading it on the IO dispatcher. The fromCache flag tells callers whether the file
 * was already cached; a download failure or a missing URI becomes ChatResult.Error.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * use case для загрузки изображений сообщений-картинок
 */
class DownloadOperatorImageUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: AttachmentManager,
) : UseCase<FileMessageParams, ChatResult<SharingImage>> {

    override suspend fun execute(params: FileMessageParams): ChatResult<SharingImage> {
        var cacheUri: String? = null
        var isCachedFile = false

        // в кеше есть такой файл, не загружаем его
        if (chatFileUtils.getCachedUri(params.messageId) != null) {
            cacheUri = chatFileUtils.getCachedUri(params.messageId)
            isCachedFile = true
        } else {
            // ChatRepository must be a ChatRepositoryImpl here, or the cast throws.
            val result = withContext(Dispatchers.IO) {
                AttachmentUploadLambda(
                    chatRepository as ChatRepositoryImpl,
                    params.messageId
                ).invoke()
            }

            if (result is SuccessResult) cacheUri = (result.data as CacheUri).uri
            if (result is ErrorResult) return ChatResult.Error(result.exception)
        }

        // Any path that leaves cacheUri null falls through to this error.
        return cacheUri?.let {
            ChatResult.Success(
                SharingImage(
                    uri = CacheUri(it),
                    fromCache = isCachedFile
                )
            )
        } ?: ChatResult.Error(WrappedException(Exception("cache uri is null")))
    }
}
