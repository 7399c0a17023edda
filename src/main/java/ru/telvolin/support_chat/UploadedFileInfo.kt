package ru.telvolin.support_chat

/**
 * Client file message with its transfer metadata.
 *
 * Its upload state is always [FileUploadState.UPLOADED].
 *
 * @property fileUrl The URL of the file, or null if unknown
 * @property fileName The name of the file
 * @property progress The transfer progress
 * @property fileSize The size of the file, or null if unknown
 */
class UploadedFileInfo(
    val fileUrl: String?,
    val fileName: String,
    val progress: Int,
    val fileSize: Long?
) : MessageRef {
    /**
     * The MessageRef id is backed by fileSize, so two files of equal size share an id.
     */
    override fun getId(): Long? = fileSize

    override fun getCount(): Int = progress

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null fileUrl returns 0.
        var result = fileUrl.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + Progress.hashCodeOf(progress)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        // The state is the same constant for every instance. So equals can skip it and still agree
        // with hashCode.
        result = 31 * result + FileUploadState.UPLOADED.hashCode()
        return result
    }

    /**
     * Compares the same four fields that hashCode mixes.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is UploadedFileInfo &&
                fileUrl == other.fileUrl &&
                fileName == other.fileName &&
                Progress.areEqual(progress, other.progress) &&
                fileSize == other.fileSize

    override fun toString(): String =
        "Client(fileUrl=$fileUrl, fileName=$fileName, progress=${Progress.toString(progress)}, " +
                "fileSize=$fileSize, fileUploadState=${FileUploadState.UPLOADED})"
}
