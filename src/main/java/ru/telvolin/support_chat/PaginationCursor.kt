/*
 * Holds a single oldestMessageId string in a plain class, so instances have no value equality.
 */
package ru.telvolin.support_chat

class PaginationCursor(
    val oldestMessageId: String
)
