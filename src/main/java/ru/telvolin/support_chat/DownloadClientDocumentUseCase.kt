/*
 * Produces a sharable file for a message attachment. It takes the URI from the file cache when
 * present, and otherwise asks the repository to refresh the link. It then builds the sharing file
 * and wraps it in a result.
 */
package ru.telvolin.support_chat

/**
 * Класс для получения безопасного uri файла
 */
class DownloadClientDocumentUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils
) : ChatProcessor<Any?, Any?> {

    override suspend fun process(value: Any?): Any? {
        // Throws ClassCastException if value is not a MessageFileInfo.
        val msg = value as MessageFileInfo

        val uid = msg.messageId
        var cache: String? = null
        // uri уже есть в кэше, ссылку обновлять не нужно
        val isCached = chatFileUtils.getCachedUri(uid) != null
        if (isCached) {
            cache = chatFileUtils.getCachedUri(uid)
        } else {
            // A result that is neither success nor error leaves cache null, which ends in the
            // error result below.
            when (val res = chatRepository.refreshLinkOnError(uid)) {
                is SuccessResult -> cache = (res.data as CacheUri).uri
                is ErrorResult -> return ErrorResult(res.exception)
                else -> Unit
            }
        }
        val file = cache?.let {
            chatFileUtils.createSharingFile(
                fileName = msg.fileName,
                uri = it,
                fromCache = isCached
            )
        }
        return if (file != null) SuccessResult(file)
        else ErrorResult(WrappedException(Exception("cache uri is null")))
    }

}
