/*
 * Typed wrapper for a name string, inlined to the plain string where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class UserNickname(val name: String)
