/*
 * Looks up the stored service entry for the given ServiceType through the repository's DAO
 * delegate.
 */
package ru.telvolin.support_chat

class ChatInitLambda(
    private val repository: SupportRepository,
    private val request: ServiceType
) {

    suspend operator fun invoke() =
        repository.serviceDaoDelegate.findByServiceName(request)
}
