package ru.telvolin.support_chat

internal data class SystemMessage(val message: SystemMessage3) : ChatMarker
