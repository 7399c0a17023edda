/*
 * Value holder for a downloadable file's URL, name, progress, size and download state; equality
 * and hashing use all five fields.
 */
package ru.telvolin.support_chat

class DownloadItem(
    val fileUrl: String?,
    val fileName: String,
    val progress: UploadProgress,
    val fileSize: Long?,
    val documentState: DocumentState = DocumentState.NOT_DOWNLOADED
) : MessageRef {

    override fun getId(): Long? = fileSize

    override fun getCount(): Int = progress

    /**
     * Two items are equal only when every field matches, including documentState.
     */
    override fun equals(other: Any?) = other is DownloadItem
            && fileUrl == other.fileUrl
            && fileName == other.fileName
            && progress == other.progress
            && fileSize == other.fileSize
            && documentState == other.documentState



    /**
     * Combines the same fields as equals with the multiplier 31, so equal items always hash alike.
     * A null URL or size contributes 0.
     */
    override fun hashCode(): Int {
        var result = fileUrl?.hashCode() ?: 0
        result = 31 * result + fileName.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + documentState.hashCode()
        return result
    }

    override fun toString(): String {
        return "Operator(" +
                "fileUrl=$fileUrl, " +
                "fileName=$fileName, " +
                "progress=$progress, " +
                "fileSize=$fileSize, " +
                "documentState=$documentState)"
    }
}
