/*
 * Closes a ConnectionStateFilter by suspending on emit with a null value.
 */
package ru.telvolin.support_chat

internal suspend fun ConnectionStateFilter.close() = emit(null)
