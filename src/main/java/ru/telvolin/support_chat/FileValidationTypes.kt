package ru.telvolin.support_chat

/** The largest file the chat sends as it is: 25 MiB. */
const val MAX_ATTACHMENT_SIZE_BYTES = 26214400L

/** A picked file to validate: its content uri. */
typealias FileValidationParams = UriHolder

/** Result of validating a gallery image before it is sent. */
typealias FilePreProcessingResult = ChatEventBase

/** Validates a picked file. */
interface FileValidationUseCase<P, R> {
    suspend fun validateFile(params: P): R
}

/** The file's name or its checks could not be read. */
object ValidationError

/** The file is larger than the chat sends. */
data class TooBigFileSize(val uri: String, val fileName: String)

/** Whether the file at this uri is one of the chat's image types (by its MIME type). */
suspend fun ChatFileUtils.isImageType(uri: String): Boolean = checkMimeType(uri) { it in ImageFileTypes.extensions }

/** Whether the file at this uri is one of the chat's document types (by its MIME type). */
suspend fun ChatFileUtils.isDocumentType(uri: String): Boolean = checkMimeType(uri) { it in DocumentFileTypes.extensions }

/** An image may be larger than 25 MiB unless it is an animated GIF, since the others are compressed before sending. */
suspend fun ChatFileUtils.isImageSizeAllowed(uri: String): Boolean = FileSizeCheckCoroutine(uri, this)()

/** A document is sent as it is, so it must be at most 25 MiB (an unknown size fails). */
suspend fun ChatFileUtils.isDocumentSizeAllowed(uri: String): Boolean =
    getFileSize(uri)?.let { it <= MAX_ATTACHMENT_SIZE_BYTES } ?: false

/** The message whose file is asked for, by id. */
typealias MessageFile = MessageIdHolder

/** The chat's file helper under the name the photo and image use cases give it. */
typealias AttachmentManager = ChatFileUtils

/** A request about one message, by id. */
typealias ChatRequest = MessageIdHolder
