/*
 * Drives the authorization screen after web single sign-on by exchanging a successful SSO result
 * for a login and publishing progress as AuthorizationState values. Each public method starts a
 * coroutine with launch, so state changes happen asynchronously. If login fails, an error is shown
 * with a way back to the Welcome screen. If it succeeds, the state becomes Success, the router is
 * reset to the computed start screen, and a conversion analytics event is tracked.
 */
package ru.dortavo.smarthome.features.auth.screens.authorization

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.telvolin.sso.data.AuthResult
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase
import ru.dortavo.smarthome.features.auth.domain.LoginUseCase
import ru.dortavo.smarthome.features.auth.screens.AuthScreens

import timber.log.Timber

class AuthorizationViewModel @Inject constructor(
    private val getStartScreen: GetStartScreenUseCase,
    private val login: LoginUseCase,
    private val resources: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Starts at Init, so collectors get a state before any SSO callback arrives.
     */
    private val _state = MutableStateFlow<AuthorizationState>(AuthorizationState.Init)
    /**
     * Exposed only as a read-only Flow, so only this view model can change the state.
     */
    val state: Flow<AuthorizationState> get() = _state

    fun onWebSsoAuthSuccess(result: AuthResult, deviceId: String) {
        authorization(result, deviceId)
    }

    fun onWebSsoAuthError(e: Exception) {
        launch {
            _state.emit(AuthorizationState.Error(e))
        }
    }

    fun goToInitial() {
        launch {
            _state.emit(AuthorizationState.Init)
        }
    }

    fun goToStarted() {
        launch {
            _state.value = AuthorizationState.Started
        }
    }

    private fun authorization(result: AuthResult, deviceId: String) {
        launch base@{
            try {
                // Loading is emitted before the login call. If login throws, the early return
                // skips Success, navigation and analytics.
                _state.emit(AuthorizationState.Loading)
                login(result.code, result.account.guid, deviceId)
            } catch (e: Throwable) {
                // The callback passed here returns the router to the Welcome screen.
                showError(resources) { router.backTo(AuthScreens.Welcome()) }
                Timber.e(e)
                return@base
            }

            _state.emit(AuthorizationState.Success)
            // The new root screen replaces the back stack with whatever the start-screen use case
            // picks.
            router.newRootScreen(getStartScreen())

            analyticsEventTracker.trackEvent(
                "avtorizaciya",
                "uspeshnaya_avtorizaciya",
                null,
                null,
                "avtorizaciya-confirmed-uspeshnaya_avtorizaciya",
                "/welcome",
                AnalyticsActionGroup.CONVERSIONS.type
            )
        }
    }
}
