package ru.telvolin.support_chat

/**
 * Расширение файла
 * @param ext Расширение файла
 */
data class FileExtension(val ext: String)
