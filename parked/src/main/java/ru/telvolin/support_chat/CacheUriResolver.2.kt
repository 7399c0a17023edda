package ru.telvolin.support_chat

/**
 * Получение [CacheUri] по имени файла из [ChatFileUtils]
 */
class CacheUriResolver(
    private val source: ChatFileUtils
) {
    /**
     * Resolves cache URI from file name
     *
     * @return CacheUri if file name exists, null otherwise
     */
    suspend fun resolveCacheUri(): CacheUri? {
        var result: CacheUri? = null
        val fileName = source.readFileName(null)
        // Only null counts as absent. An empty file name still produces a CacheUri.
        if (fileName != null) {
            result = CacheUri(fileName)
        }
        return result
    }
}
