/*
 * Deletes the account on the injected data scope, then logs out of the identity token repository,
 * clears the id token validator cache and runs every logout action, in that order. The first
 * failure skips the remaining steps and comes back as a failed Result, but cancellation is
 * rethrown instead.
 */
package ru.dortavo.smarthome.features.auth.domain

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.dortavo.smarthome.features.auth.AuthDependencies

class DeleteUserUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val identityTokenRepository: IdentityTokenRepository,
    private val actionsProvider: AuthDependencies.LogoutActionsProvider,
    private val idTokenValidator: IdTokenValidator,
    private val dataScope: CoroutineScope,
) {
    /**
     * async starts at once, so deletion proceeds even if the Deferred is never awaited.
     */
    operator fun invoke(): Deferred<Result<Unit>> = dataScope.async {
        runCatching {
            authRepository.deleteAccount()
            identityTokenRepository.logout()
            idTokenValidator.clearCache()

            val actions = actionsProvider.actions()
            actions.forEach { action -> action.invoke() }
        }.onFailure { error ->
            // Cancellation must propagate instead of being wrapped into the result
            if (error is CancellationException) throw error
        }
    }
}
