/*
 * Holds the state of the developer-options debug info screen. The initial DebugInfoUi is filled
 * once at construction from authentication, location and app config values, with the push and SSO
 * ID tokens set to a loading string. Coroutines started in init later replace those two tokens.
 * The LeakCanary, Chucker and checkout IP changes write to both the state and the development
 * config changer, so the screen and the stored config agree. The open functions only navigate
 * through the inherited router.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.info

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.DeveloperOptionsScreens
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.DesignScreens
import ru.dortavo.smarthome.features.developeroptions.utils.configureLeakCanary
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.domain.PushRepository

class DebugInfoViewModel @Inject constructor(
    locationsRepository: LocationsRepository,
    authenticationRepository: AuthenticationRepository,
    idTokenValidator: IdTokenValidator,
    resourcesProvider: ResourcesProvider,
    appConfig: AppConfig,
    private val developmentConfigChanger: DevelopmentConfigChanger,
    private val pushRepository: PushRepository,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {
    /**
     * Guid, tokens, location id and config values are read once here and are not refreshed while
     * this view model lives.
     */
    private val _state: MutableStateFlow<DebugInfoUi> =
        MutableStateFlow(
            value =
                DebugInfoUi(
                    guid = authenticationRepository.guid,
                    accessToken = authenticationRepository.accessToken,
                    landedexToken = authenticationRepository.sessionToken,
                    pushToken = resourcesProvider.getString(R.string.for_developers_loading),
                    ssoIdToken = resourcesProvider.getString(R.string.for_developers_loading),
                    locationId = locationsRepository.currentLocationId,
                    backendHostData =
                        BackendHostData(
                            host = appConfig.backendHost,
                            url = appConfig.backendUrl,
                        ),
                    mtsSdkCheckoutIp = appConfig.mtsSdkCheckoutIp,
                    isLeakCanaryEnabled = appConfig.isLeakCanaryEnabled,
                    isChuckerEnabled = appConfig.isChuckerEnabled,
                    remoteConfigVersion = appConfig.remoteConfigVersion,
                ),
        )

    /**
     * Exposed as a read-only Flow so only this view model can change the state.
     */
    val state: Flow<DebugInfoUi> = _state

    init {
        // Until getToken returns, pushToken keeps the loading text. update applies the copy to
        // whatever value is current when it runs.
        launchSuspendCatching {
            _state.update { it.copy(pushToken = pushRepository.getToken()) }
        }

        // The SSO ID token is only available for an authorized user
        if (authenticationRepository.isAuthorized()) {
            launch {
                // getOrNull turns a failed result into null, so the field is cleared rather than
                // left on the loading text.
                val ssoIdToken = idTokenValidator.getIdToken()
                changeSSOidToken(ssoIdToken.getOrNull())
            }
        } else {
            changeSSOidToken(null)
        }
    }

    fun openEnvironmentChange() {
        router.navigateTo(DeveloperOptionsScreens.ServerChanger)
    }

    fun openLogger() {
        router.navigateTo(DeveloperOptionsScreens.Logger)
    }

    /**
     * The state is updated first so the switch reflects the choice at once. The value is then
     * persisted, and configureLeakCanary applies it to the running app.
     */
    fun changeLeakCanaryState(isEnabled: Boolean) {
        _state.value = _state.value.copy(isLeakCanaryEnabled = isEnabled)
        developmentConfigChanger.setLeakCanaryEnabled(isEnabled)
        configureLeakCanary(isEnable = isEnabled)
    }

    /**
     * Unlike LeakCanary, nothing is applied at runtime here; only the stored config and the state
     * change.
     */
    fun changeChuckerState(isEnabled: Boolean) {
        _state.value = _state.value.copy(isChuckerEnabled = isEnabled)
        developmentConfigChanger.setChuckerEnabled(isEnabled)
    }

    fun openFeatureToggles() {
        router.navigateTo(DeveloperOptionsScreens.FeatureToggles())
    }

    fun openUiKit() {
        router.navigateTo(DesignScreens.UiKitMain)
    }

    /**
     * The state is updated too, so a recreated screen shows the edited IP, not the one read at
     * construction.
     */
    fun changeMtsCheckoutIp(ip: String) {
        _state.update { it.copy(mtsSdkCheckoutIp = ip) }
        developmentConfigChanger.setMtsSdkCheckoutIp(ip)
    }

    private fun changeSSOidToken(ssoIdToken: String?) {
        _state.value = _state.value.copy(ssoIdToken = ssoIdToken)
    }
}
