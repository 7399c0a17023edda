/*
 * Typed wrapper for a version name string, inlined to the plain string where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class AppVersion(val versionName: String)
