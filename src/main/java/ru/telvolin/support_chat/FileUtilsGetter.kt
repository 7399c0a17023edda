/*
 * Returns the ChatFileUtils held in the host's chatStore value, read on every call.
 */
package ru.telvolin.support_chat

class FileUtilsGetter(private val host: LazyDependencies) : Function0<ChatFileUtils> {
    override fun invoke(): ChatFileUtils {
        return host.chatStore.value
    }
}
