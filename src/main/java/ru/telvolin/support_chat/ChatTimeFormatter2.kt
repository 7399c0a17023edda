/*
 * Holds a ChatDateTimeHelper given at construction and declares no members of its own.
 */
package ru.telvolin.support_chat

class ChatTimeFormatter2(private val dateTimeHelper: ChatDateTimeHelper)
