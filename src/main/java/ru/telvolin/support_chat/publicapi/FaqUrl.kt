/*
 * Typed wrapper for a URL string, inlined to the plain string where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class FaqUrl(val url: String)
