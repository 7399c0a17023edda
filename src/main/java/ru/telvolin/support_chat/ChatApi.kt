package ru.telvolin.support_chat

/** The support config as the chat's screens ask for it ([SupportRepository]). */
interface ChatApi {
    /** The stored config of one service, or null. */
    suspend fun sendRequest(serviceType: ServiceType): ServiceGroupKey?

    /** Stores a config received from the server or the host. */
    suspend fun syncChat(config: SupportConfig)
}
