/*
 * Supplies the SupportConfigNetworkApi held in owner.chatClient, read each time it is invoked.
 */
package ru.telvolin.support_chat

class ChatComponentProvider(
    private val owner: LazyDependencies
) : () -> SupportConfigNetworkApi {
    override fun invoke(): SupportConfigNetworkApi {
        return owner.chatClient.value
    }
}
