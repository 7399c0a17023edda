package ru.telvolin.support_chat

/** The content uris of the images picked from the gallery. */
class UriList(val uris: List<ContentUri>)
