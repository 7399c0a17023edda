package ru.telvolin.support_chat

/** The appeal is being closed: the confirmation card's button shows its loader. */
object LoadingEvent : ChatStateMarker
