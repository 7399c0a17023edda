package ru.telvolin.support_chat

/**
 * Emits null and suspends until emit returns.
 */
private suspend fun ConnectionStateFilter.close() = emit(null)
