/*
 * Pairs a client image message with the file to be sent for it.
 */
package ru.telvolin.support_chat

import java.io.File

data class SendImageMessage(val message: ClientImageMessage, val file: File)
