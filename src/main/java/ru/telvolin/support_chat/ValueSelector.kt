package ru.telvolin.support_chat

/** Matches the file types the demo chat sends as images. */
object ValueSelector : Function1<FileType, Boolean> {
    override fun invoke(item: FileType): Boolean {
        return item in ImageFileTypes.extensions
    }
}
