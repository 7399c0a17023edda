/*
 * Adapts IdTokenCacheHandler to IdTokenProviderExtended by turning any error a call throws into a
 * failed Result, while rethrowing cancellation so it is not swallowed.
 */
package ru.dortavo.smarthome.features.auth.domain

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended

@Suppress("TooGenericExceptionCaught")
class IdTokenProviderImpl @Inject constructor(
    private val idTokenCacheHandler: IdTokenCacheHandler,
) : IdTokenProviderExtended {

    override fun get(): Result<String> = try {
        // A null cached token makes requireNotNull throw IllegalArgumentException, so it becomes a
        // failed Result rather than a success.
        val ssoToken = requireNotNull(idTokenCacheHandler.getSsoIdToken())
        Result.success(ssoToken)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Result.failure(e)
    }

    override fun refresh(): Result<String> = try {
        val ssoToken = idTokenCacheHandler.refreshSsoIdToken()
        Result.success(ssoToken)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}
