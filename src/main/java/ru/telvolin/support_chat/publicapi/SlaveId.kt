/*
 * Typed wrapper for an id string, inlined to the plain string where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class SlaveId(val id: String)
