package ru.telvolin.support_chat

/** File kinds the chat knows, by lowercase extension; toString gives the extension. */
enum class FileType(private val extension: String) {
    TEXT("txt"), DOCX("docx"), PPTX("pptx"), PDF("pdf"), XLS("xls"), XLSX("xlsx"), XML("xml"),
    JPEG("jpeg"), JPG("jpg"), PNG("png"), GIF("gif"), BMP("bmp"), SVG("svg"), HEIC("heic"), HEIF("heif");

    override fun toString(): String = extension

    companion object {
        /** The type with this extension (any case), or null. */
        @JvmStatic
        fun fromExtension(extension: String): FileType? =
            entries.firstOrNull { it.extension.equals(extension, ignoreCase = true) }
    }
}
