/*
 * Carries a client FileItem as a ChatMarker so it can travel as a chat update.
 */
package ru.telvolin.support_chat

data class ClientFileUpdate(
    val message: FileItem
) : ChatMarker
