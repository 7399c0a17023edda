package ru.telvolin.support_chat

/** The user's open chat dialog, as loaded from the database. */
data class Dialog2(
    val id: String,
    val startAt: Long,
    val isValuated: Boolean,
    val isClosed: Boolean,
    val operator: FileInfo?,
)

/** The operator who took a dialog: name and photo. */
data class FileInfo(val name: String?, val photoUrl: String?)
