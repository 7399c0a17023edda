/*
 * Carries the id of the message that a retry is requested for.
 */
package ru.telvolin.support_chat

class RetryRequest(val retryMessageId: String)
