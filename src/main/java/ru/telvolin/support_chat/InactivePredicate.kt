package ru.telvolin.support_chat

/** Matches the file types the demo chat sends as documents: any known type that is not an image. */
object InactivePredicate : Function1<FileType, Boolean> {
    public override operator fun invoke(item: FileType): Boolean {
        return item !in ImageFileTypes.extensions
    }
}
