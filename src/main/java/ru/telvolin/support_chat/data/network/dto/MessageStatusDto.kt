/*
 * Delivery status of a message on the wire, sent back in MessageReadDto read receipts.
 */
package ru.telvolin.support_chat.data.network.dto

enum class MessageStatusDto { SENT, DELIVERED, READ, NOT_DELIVERED }
