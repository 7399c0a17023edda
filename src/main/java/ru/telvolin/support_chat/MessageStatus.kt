package ru.telvolin.support_chat

/** Delivery state of a client message in the local store. */
enum class MessageStatus { PENDING, RETRYING, DELIVERED, NOT_DELIVERED, NOT_SENT }
