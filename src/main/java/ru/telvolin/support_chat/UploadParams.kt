package ru.telvolin.support_chat

/** A picked document to upload: its content uri and the client file message made for it. */
data class DocumentUploadParams(val fileUri: String, val message: FileItem)

/** The document upload request under the name its saver uses. */
typealias FileSaveRequest = DocumentUploadParams

/** The client image message a picked image is uploaded as. */
typealias UriMessage = ClientImageMessage

/** A camera photo to store and send: its content uri. */
data class SaveAndSendImage(val uri: String)
