package ru.telvolin.support_chat

/** Kind of an entry of the chat list: the online chat, a ticket or a survey. */
enum class ChatItemType { ONLINE, TICKET, SURVEY }
