/*
 * Wraps a throwable in a MessageListener; ShowHistoryFailureAction emits one.
 */
package ru.telvolin.support_chat

class ChatFailure(val t: Throwable) : MessageListener
