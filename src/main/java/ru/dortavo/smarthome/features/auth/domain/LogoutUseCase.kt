/*
 * Logs out by revoking access, clearing the ID token cache and running every logout action
 * concurrently. It can then reset navigation to the start screen. The work runs as a job in the
 * application scope, so it belongs to that scope rather than the caller's. The caller suspends
 * until the job completes.
 */
package ru.dortavo.smarthome.features.auth.domain

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.utils.lang.cancelChildren
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.auth.AuthDependencies

class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val actionsProvider: AuthDependencies.LogoutActionsProvider,
    private val getStartScreen: GetStartScreenUseCase,
    private val router: Router,
    private val appScope: CoroutineScope,
    private val idTokenValidator: IdTokenValidator
) {

    suspend operator fun invoke(shouldGoToRoot: Boolean = true) {
        appScope.launch {
            authRepository.revokeAccess()
            idTokenValidator.clearCache()
            // Each action is launched as a child of this job, and joinAll waits for all of them
            // before navigation.
            actionsProvider.actions()
                .map { action -> launch { action() } }
                .joinAll()
            // With shouldGoToRoot false, navigation and cancelChildren are skipped and only the
            // revoke and cleanup steps run.
            if (shouldGoToRoot) {
                onMain {
                    // Navigation is switched to the main thread; getStartScreen decides the new
                    // root.
                    router.newRootScreen(getStartScreen())
                }
                appScope.cancelChildren()
            }
        }.join()
    }
}
