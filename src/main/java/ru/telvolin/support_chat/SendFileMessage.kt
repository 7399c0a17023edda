/*
 * Bundles a file item with the local file that belongs to it.
 */
package ru.telvolin.support_chat

import java.io.File

data class SendFileMessage(
    val message: FileItem,
    val file: File
)
