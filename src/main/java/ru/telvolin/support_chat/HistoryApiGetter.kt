/*
 * Returns the HistoryNetworkApi held in the host's chatService value, read on every call.
 */
package ru.telvolin.support_chat

class HistoryApiGetter(private val host: LazyDependencies) : Function0<HistoryNetworkApi> {
    override fun invoke(): HistoryNetworkApi {
        return host.chatService.value
    }
}
