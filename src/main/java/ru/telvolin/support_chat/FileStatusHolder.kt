/*
 * Holds one AttachmentData value in a read-only property.
 */
package ru.telvolin.support_chat

class FileStatusHolder(val status: AttachmentData) {
}
