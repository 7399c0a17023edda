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

    override suspend fun invoke(params: FileMessageParams): ChatResult<SharingImage> {
        var cacheUri: String? = null
        // Returned in the result so callers can tell a cached image from a fresh download.
        var isCachedFile = false

        // в кеше есть такой файл, не загружаем его
        if (chatFileUtils.findCachedUri(params.messageId) != null) {
            cacheUri = chatFileUtils.findCachedUri(params.messageId)?.cache
            isCachedFile = true
        } else {
            // The download runs on the IO dispatcher, off the caller's thread.
            val result = withContext(Dispatchers.IO) {
                AttachmentUploadLambda(
                    chatRepository as ChatRepositoryImpl,
                    params.messageId
                ).invoke()
            }

            if (result is ChatResultSuccess) cacheUri = result.value.cache
            // A failed download returns its exception at once; any other result falls through to
            // the null check.
            if (result is ErrorResult) return ErrorResult(result.exception)
        }

        // A null cacheUri, from the cache or the download, becomes an error saying the cache uri
        // is null.
        return cacheUri?.let {
            ChatResultSuccess(
                SharingImage(
                    cacheUri = it,
                    isCachedFile = isCachedFile
                )
            )
        } ?: ErrorResult(WrappedException(Exception("cache uri is null")))
    }
}
