/*
 * Logs a user in by getting a push token, authorizing through the repository, running the user
 * agreement step and then running each login action in the order the provider returns them.
 * Suspendable actions run in the application scope but are awaited one at a time. Blocking actions
 * run inline. The first failure ends the loop, so later actions are skipped.
 */
package ru.dortavo.smarthome.features.auth.domain

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import ru.dortavo.smarthome.core.utils.lang.BlockingAction
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction
import ru.dortavo.smarthome.features.auth.AuthDependencies

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val pushTokenProvider: PushTokenProvider,
    private val actionsProvider: AuthDependencies.LoginActionsProvider,
    private val userAgreementUseCase: UserAgreementUseCase,
    private val appScope: CoroutineScope,
) {

    suspend operator fun invoke(accessCode: String, guid: String?, deviceId: String) {
        // A missing token is sent as an empty string, so authorization never receives null.
        val pushToken = pushTokenProvider.getToken().orEmpty()

        authRepository.authorize(
            accessCode,
            pushToken,
            guid,
            deviceId,
        )

        userAgreementUseCase()

        // runCatching plus onFailure rethrows an action's exception into this caller after await.
        actionsProvider.actions().forEach { action ->
            when (action) {
                is SuspendableAction -> appScope.async { runCatching { action() } }
                    .await()
                    .onFailure { throw it }

                is BlockingAction -> action()
            }
        }
    }
}
