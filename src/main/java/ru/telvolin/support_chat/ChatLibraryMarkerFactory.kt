package ru.telvolin.support_chat

internal object ChatLibraryMarkerFactory : () -> ChatLibraryMarker {
    /**
     * Every call builds a new marker; nothing is cached.
     */
    override fun invoke(): ChatLibraryMarker = ChatLibraryMarker()
}
