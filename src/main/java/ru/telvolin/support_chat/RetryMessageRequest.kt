/*
 * Request that names the id of the failed message to retry.
 */
package ru.telvolin.support_chat

class RetryMessageRequest(val failedMessageId: String)
