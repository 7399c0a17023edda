/*
 * Creates a new IoDispatcherProvider on each call and caches nothing.
 */
package ru.telvolin.support_chat

object DefaultFactory : () -> IoDispatcherProvider {
    override fun invoke(): IoDispatcherProvider = IoDispatcherProvider()
}
