package ru.telvolin.support_chat

/** The file types the chat shows as documents. */
object DocumentFileTypes {
    val extensions: Set<FileType> =
        setOf(FileType.TEXT, FileType.DOCX, FileType.PPTX, FileType.PDF, FileType.XLS, FileType.XLSX, FileType.XML)
}

/** The file types the chat shows as images. */
object ImageFileTypes {
    val extensions: Set<FileType> = setOf(
        FileType.JPEG, FileType.JPG, FileType.PNG, FileType.GIF, FileType.BMP, FileType.SVG, FileType.HEIC, FileType.HEIF
    )
}
