/*
 * Holds a cache URI together with a fromCache flag as an immutable value.
 */
package ru.telvolin.support_chat

data class SharingImage(
    val uri: CacheUri,
    val fromCache: Boolean
)
