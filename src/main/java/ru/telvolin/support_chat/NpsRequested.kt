package ru.telvolin.support_chat

/** Demo-chat event: ask the user the NPS survey question. */
object NpsRequested : ChatMarker7
