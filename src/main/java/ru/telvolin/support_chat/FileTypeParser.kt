package ru.telvolin.support_chat

/**
 * Парсер типа файла из расширения; для неизвестного расширения возвращает null.
 */
object FileTypeParser {

    /**
     * The match ignores case and locale. An unknown extension gives null instead of throwing.
     */
    fun fromExtension(ext: String): FileType? {
        return runCatching {
            FileType.valueOf(ext.uppercase())
        }.getOrNull()
    }
}
