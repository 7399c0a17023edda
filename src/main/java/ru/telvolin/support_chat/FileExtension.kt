package ru.telvolin.support_chat

/**
 * Расширение файла
 * @param ext Расширение файла
 */
internal data class FileExtension(val ext: String)
