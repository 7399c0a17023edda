/*
 * Function object that returns a new ChatLibraryMarker on every call.
 */
package ru.telvolin.support_chat

object ChatLibraryMarkerFactory : () -> ChatLibraryMarker {
    override fun invoke(): ChatLibraryMarker = ChatLibraryMarker()
}
