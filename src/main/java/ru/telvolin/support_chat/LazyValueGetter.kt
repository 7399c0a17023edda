/*
 * Reads the AppealsNetworkApi from provider's chatDependencies each time it is invoked.
 */
package ru.telvolin.support_chat

class LazyValueGetter(private val provider: LazyDependencies) : Function0<AppealsNetworkApi> {
    override fun invoke(): AppealsNetworkApi {
        return provider.chatDependencies.value
    }
}
