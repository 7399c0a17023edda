/*
 * Supplies the profile feature with everything its ProfileDependencies contract asks for, acting
 * as the bridge between the app's dependency graph and that feature. Most values are injected
 * directly and exposed unchanged. Other feature APIs arrive as Provider wrappers, so they are
 * resolved only when the profile feature actually needs them. Two values, the token validator and
 * the image loader, are pulled out during construction. Navigation screens and the SOS and
 * enablement-platform objects are fetched from their providers on each request.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.help.HelpApi
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.polls.domain.PollsRepository
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.sos.SosApi
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Constructor parameters without override or private (locationApi, solutionsApi, helpApi,
 * glideApi, developerOptionsApi, cameraApi, homeApi) are not stored as properties and stay
 * reachable only because the initializers and the externalScreens object below capture them.
 * sosApi and enablementPlatformApi are kept as private fields because the getters at the end of
 * the class also use them.
 */
class ProfileDependenciesImpl @Inject constructor(
    override val authApi: AuthApi,
    override val context: Context,
    override val router: Router,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val retrofit: Retrofit,
    override val gson: Gson,
    override val pollsRepository: PollsRepository,
    override val devicesRepository: DevicesRepository,
    override val resources: ResourcesProvider,
    override val locationsRepository: LocationsRepository,
    override val bottomNavigationManager: BottomNavigationManager,
    override val guestsRepository: GuestsRepository,
    override val permissionRequester: PermissionRequester,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    override val themeHolder: ThemeHolder,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
    locationApi: Provider<LocationApi>,
    solutionsApi: Provider<SolutionsApi>,
    helpApi: Provider<HelpApi>,
    glideApi: Provider<GlideApi>,
    developerOptionsApi: Provider<DeveloperOptionsApi>,
    override val logsManager: LogsManager,
    override val networkStatusProvider: NetworkStatusProvider,
    private val sosApi: Provider<SosApi>,
    private val enablementPlatformApi: Provider<EnablementPlatformApi>,
    cameraApi: Provider<CameraApi>,
    homeApi: Provider<HomeApi>,
) : ProfileDependencies {

    /**
     * Read once when the instance is built, so this property keeps the validator authApi exposed
     * at that moment rather than asking authApi again on each access.
     */
    override val idTokenValidator: IdTokenValidator = authApi.idTokenValidator

    /**
     * Calls glideApi.get() eagerly during construction, so creating this class forces the Glide
     * API to be resolved even if no image is ever loaded.
     */
    override val imageLoader: ImageLoader = glideApi.get().imageLoader

    /**
     * Each screen factory calls its provider's get() only when the profile feature asks for that
     * screen, so a target feature's API is not resolved while this class is being created.
     */
    override val externalScreens: ProfileDependencies.ExternalScreens = object : ProfileDependencies.ExternalScreens {
        override fun locationSettings(locationId: String): SupportAppScreen =
            locationApi.get().locationSettings(locationId)
        override fun solutionsFragment(url: String): SupportAppScreen =
            solutionsApi.get().solutions(url = url)
        // The SUPPORT_CHAT toggle is read on every call, so a change to the toggle affects the
        // next help screen built without recreating this class.
        override fun mtsHelpScreen(): SupportAppScreen =
            helpApi.get().mtsHelpScreen(
                featureToggle.isEnabled(FeatureToggleType.SUPPORT_CHAT),
            )
        override fun developerOptionsScreen(): SupportAppScreen =
            developerOptionsApi.get().developersScreen
        override fun sosLauncher(
            action: SosLauncherAction,
            subscriptionScopeId: String,
        ): SupportAppScreen = sosApi.get().sosLauncher(action = action, subscriptionScopeId = subscriptionScopeId)
        override fun checkoutScreen(offerId: String): SupportAppScreen =
            enablementPlatformApi.get().checkoutScreen(offerId = offerId)
        override fun cameraSubscription(args: CameraSubscriptionArgs): SupportAppScreen =
            cameraApi.get().cameraSubscription(args)
        override fun home(): SupportAppScreen = homeApi.get().startScreen
    }

    // --- SOS service data holder ---
    override val sosServiceAddressHolder: SosServiceAddressHolder
        get() = sosApi.get().sosServiceAddressHolder

    // --- Enablement Platform ---

    override val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase
        get() = enablementPlatformApi.get().findPaidCameraTariffUseCase

    /**
     * Like the two getters above, this goes through the provider on every read instead of caching,
     * so callers get whatever the enablement platform API exposes at access time.
     */
    override val enablementPlatformRepository: EnablementPlatformRepository
        get() = enablementPlatformApi.get().enablementPlatformRepository
}
