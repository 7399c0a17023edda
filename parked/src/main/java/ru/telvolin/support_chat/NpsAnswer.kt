package ru.telvolin.support_chat

/**
 * A survey click event, handled with the other ChatEventMarker2 actions.
 */
data class NpsAnswer(
    val answer: String
) : ChatEventMarker2
