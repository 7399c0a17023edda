/*
 * Exposes messageId as a property, while fileName is a constructor parameter only and is not kept.
 */
package ru.telvolin.support_chat

class FileMessageParams(
    val messageId: String,
    fileName: String
)
