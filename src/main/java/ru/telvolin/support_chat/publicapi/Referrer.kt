/*
 * Typed wrapper for a source string, inlined to the plain string where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class Referrer(val source: String)
