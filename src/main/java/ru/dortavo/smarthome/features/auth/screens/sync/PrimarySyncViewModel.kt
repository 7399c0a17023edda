/*
 * Starts a data sync as soon as the view model is created, capped by a timeout, then picks the
 * next root screen. The start screen follows success or a timeout, the welcome screen follows an
 * authorization error, and the external main screen follows any other failure. It also exposes a
 * one-value greeting flow built from the current account name.
 */
package ru.dortavo.smarthome.features.auth.screens.sync

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase
import ru.dortavo.smarthome.features.auth.domain.PrimaryDataSyncer
import ru.dortavo.smarthome.features.auth.screens.AuthScreens

private const val SYNC_TIMEOUT_MS = 3000L

class PrimarySyncViewModel @Inject constructor(
    authRepository: AuthRepository,
    internal val dataSyncer: PrimaryDataSyncer,
    private val getStartScreen: GetStartScreenUseCase,
    private val externalScreens: AuthDependencies.ExternalScreens,
    resources: ResourcesProvider,
) : BaseViewModel() {

    /**
     * Computed once at construction: the personalized string is used when there is an account
     * name, otherwise the generic one.
     */
    val title: Flow<String> = flowOf(
        authRepository.currentAccount?.name
            ?.let { resources.getString(R.string.auth_primary_sync_welcome_personalized, it) }
            ?: resources.getString(R.string.auth_primary_sync_welcome),
    )

    init {
        launch {
            // withTimeoutOrNull returns null after 3000 ms instead of throwing, so a slow sync
            // still counts as success and leads to the start screen.
            runCatching { withTimeoutOrNull(SYNC_TIMEOUT_MS) { dataSyncer.syncData() } }
                // cancellation must propagate instead of being treated as a sync failure
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess { router.newRootScreen(getStartScreen()) }
                .onFailure {
                    if (it is SmartHomeExceptions.AuthorizedException) router.newRootScreen(AuthScreens.Welcome())
                    else router.newRootScreen(externalScreens.main())
                }
        }
    }
}
