/*
 * Mutable holder whose text can be null and can be reassigned after construction.
 */
package ru.telvolin.support_chat.publicapi

class UserMessage(
    var text: String?
)
