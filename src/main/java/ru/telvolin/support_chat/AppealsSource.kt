package ru.telvolin.support_chat

/** The appeals repository as its use cases name it; registered as [ChatCallbackMarker]. */
typealias AppealsSource = ChatCallbackMarker
