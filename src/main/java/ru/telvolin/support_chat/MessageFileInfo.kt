/*
 * Pairs a message id with the name of its file.
 */
package ru.telvolin.support_chat

class MessageFileInfo(val messageId: String, val fileName: String)
