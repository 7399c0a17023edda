package ru.telvolin.support_chat

/** What a chat screen shows: loading, its cells, empty or failed. */
interface ChatState
