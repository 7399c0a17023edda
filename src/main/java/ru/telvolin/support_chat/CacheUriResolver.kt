package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheUriResolver(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
) : UseCase<MessageFileRef, ChatResult<SharingFile>> {

    /**
     * Пытаемся найти ссылку на файл в кеше
     */
    override suspend fun execute(file: MessageFileRef): ChatResult<SharingFile> {
        var name: String? = null
        var fromLocalStorage = false
        when {
            // A locally cached name wins and marks the file as coming from local storage; the name
            // is read a second time on the next line.
            chatFileUtils.getCachedUri(file.messageId) != null -> {
                name = chatFileUtils.getCachedUri(file.messageId)
                fromLocalStorage = true
            }
            else -> when (val result = withContext(Dispatchers.IO) {
                chatRepository.fetchCacheUri(file.messageId)
            }) {
                is SuccessResult ->
                    name = (result.data as CacheUri).uri

                is ErrorResult -> return ChatResult.Error(result.exception)
                else -> Unit
            }
        }
        val fileFromCache = name?.let {
            chatFileUtils.createSharingFile(
                fileName = file.fileName,
                uri = it,
                fromCache = fromLocalStorage
            )
        }
        // A null name and a null sharing file both end in this error.
        return if (fileFromCache != null) ChatResult.Success(fileFromCache) else ChatResult.Error(
            WrappedException(
                Exception("cache uri is null")
            )
        )
    }

    /**
     * Получение [CacheUri] по имени файла из [ChatFileUtils]: the cached name, when there is one,
     * becomes a CacheUri; only null counts as absent, so an empty name still produces one.
     */
    suspend fun resolveCacheUri(): CacheUri? = chatFileUtils.getCachedUri(null)?.let { CacheUri(it) }
}
