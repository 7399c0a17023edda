package ru.telvolin.support_chat

/** Delivery state of a client message in the local store (the Room adapters store it by this declaration order). */
enum class MessageStatus { PENDING, DELIVERED, NOT_DELIVERED, RETRYING, NOT_SENT }
