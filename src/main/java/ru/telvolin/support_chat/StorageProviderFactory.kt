package ru.telvolin.support_chat

object StorageProviderFactory : () -> AttachmentUploader {

    override fun invoke(): AttachmentUploader {
        // Creates a new uploader per call with the resolved file utilities.
        return AttachmentUploader(
            chatFileUtils = ConstantsHolder.resolve()
        )
    }
}
