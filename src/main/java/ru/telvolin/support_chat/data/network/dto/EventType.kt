package ru.telvolin.support_chat.data.network.dto

/** Kind of a socket frame: a new message, an update of one, or a patch of its status. */
enum class EventType { PUSH, UPDATE, PATCH }
