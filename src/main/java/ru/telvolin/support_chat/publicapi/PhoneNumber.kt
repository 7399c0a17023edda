/*
 * Typed wrapper for a phone number string, inlined to the plain string where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class PhoneNumber(val string: String)
