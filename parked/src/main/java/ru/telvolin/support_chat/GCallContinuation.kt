/*
 * A private suspending helper that runs ChatFileUtils.process with a null argument.
 */
package ru.telvolin.support_chat

private suspend fun ChatFileUtils.call() = process(null)
