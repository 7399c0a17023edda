package ru.telvolin.support_chat

/** Lowercased text after the last dot, or null if there is none. */
fun String.getFileExtension(): String? {
    // For example, "Photo.JPG" gives "jpg", "a.tar.gz" gives "gz", and "a." gives null.
    return substringAfterLast(".", "")
        .ifEmpty { null }
        ?.lowercase()
}

/** Lowercased text before the first dot, or null if there is none. */
fun String.getFileNameBeforeDot(): String? {
    // For example, "Report.v2.pdf" gives "report". ".env" and names without a dot give null.
    return substringBefore(".", "")
        .ifEmpty { null }
        ?.lowercase()
}

/** The same helpers for callers that name the file's class. */
object FileNameUtils {
    @JvmStatic
    fun getFileExtension(fileName: String?): String? = fileName?.getFileExtension()
}
