/*
 * Holds a phone number string, with no validation or formatting applied.
 */
package ru.telvolin.support_chat

class PhoneHolder(
    val phone: String
)
