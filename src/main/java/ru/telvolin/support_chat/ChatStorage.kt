package ru.telvolin.support_chat

/** What the chat screen is given to delete stored file messages with ([ChatStorageImpl]). */
interface ChatStorage
