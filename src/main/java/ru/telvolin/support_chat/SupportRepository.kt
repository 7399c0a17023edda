/*
 * Implements ChatApi by running each request and chat sync on the provider's IO dispatcher,
 * handing the work to ChatInitLambda and ProcessItemsCoroutine.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

class SupportRepository(
    internal val networkSource: ChatResultProvider,
    internal val serviceDaoDelegate: ServiceLocalSource,         // Локальный источник данных
    override val defaultSupportConfig: ServiceConfigProvider,
    private val dispatchersProvider: DispatchersProvider
) : ChatApi {

    override suspend fun sendRequest(serviceType: ServiceType) =
        withContext(dispatchersProvider.io) { ChatInitLambda(this@SupportRepository, serviceType)() }

    override suspend fun syncChat(config: SupportConfig) {
        withContext(dispatchersProvider.io) { ProcessItemsCoroutine(this@SupportRepository, config).run() }
    }

    /**
     * Support counts as available when a SUPPORT-type request returns non-null; a null answer
     * means unavailable.
     */
    override suspend fun checkAvailability(): Boolean = sendRequest(ServiceType.SUPPORT) != null
}
