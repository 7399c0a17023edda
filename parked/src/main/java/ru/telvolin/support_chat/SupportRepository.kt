package ru.telvolin.support_chat

import kotlinx.coroutines.withContext

class SupportRepository(
    internal val networkSource: ChatResultProvider,
    internal val serviceDaoDelegate: ServiceLocalSource,         // Локальный источник данных
    private val defaultSupportConfig: ServiceConfigProvider,
    private val dispatchersProvider: IoDispatcherProvider
) : ChatApi {

    /**
     * Runs ChatInitLambda on the provider's IO dispatcher and returns its result.
     */
    suspend fun sendRequest(serviceType: ServiceType) =
        withContext(dispatchersProvider.io, ChatInitLambda(this, serviceType))

    /**
     * Also runs on IO, but the result is discarded.
     */
    suspend fun syncChat(config: SupportConfig) {
        withContext(dispatchersProvider.io, ProcessItemsCoroutine(this, config))
    }
}
