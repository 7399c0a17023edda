package ru.telvolin.support_chat

/** The support config as the chat's screens ask for it ([SupportRepository]). */
interface ChatApi {
    /** The config used when neither the server nor the host gave one. */
    val defaultSupportConfig: ServiceConfigProvider

    /** The stored config of one service, or null. */
    suspend fun sendRequest(serviceType: ServiceType): ServiceGroupKey?

    /** Stores a config received from the server or the host. */
    suspend fun syncChat(config: SupportConfig)

    /** Whether the support module is on: its service stands in the stored config. */
    suspend fun checkAvailability(): Boolean
}
