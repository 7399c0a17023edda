package ru.telvolin.support_chat

/**
 * Не получилось ужать размер изображений по совокупности.
 *
 * @param fileNames список имен файлов
 */
data class IncompressibleMultipleImages(
    val fileNames: List<String>
) : ChatEventBase()
