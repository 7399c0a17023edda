package ru.telvolin.support_chat

/**
 * Requests an image file with the "jpg" extension from the file manager.
 *
 * @property uploader Holder of the file manager that exports the image
 */
class UploadJpegAction(private val uploader: ChatFileManager) {

    /**
     * The extension is passed without a leading dot.
     */
    suspend operator fun invoke(): ContentUri = ContentUri(uploader.fileManager.getContentUri("jpg"))
}
