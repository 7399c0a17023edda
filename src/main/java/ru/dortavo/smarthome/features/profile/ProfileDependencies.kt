/*
 * Lists everything the profile feature's Dagger component takes from the app. It covers Android
 * context, auth, routing and configuration, repositories for devices, locations, guests, polls and
 * the enablement platform, and JSON and HTTP tooling. It also includes UI helpers, permissions,
 * network status and analytics. ProfileComponentHolder.create passes an instance of this interface
 * to the generated component builder, so every member must be provided before the profile API is
 * first built.
 */
package ru.dortavo.smarthome.features.profile

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.polls.domain.PollsRepository
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ProfileDependencies {

    val context: Context

    val authApi: AuthApi
    val router: Router
    val appConfig: AppConfig
    val sosServiceAddressHolder: SosServiceAddressHolder
    val guestsRepository: GuestsRepository
    val logsManager: LogsManager
    val gson: Gson
    val retrofit: Retrofit
    val devicesRepository: DevicesRepository
    val locationsRepository: LocationsRepository
    val pollsRepository: PollsRepository
    val themeHolder: ThemeHolder

    /**
     * Supplied by the app alongside authApi, so profile code can check ID tokens without building
     * its own validator.
     */
    val idTokenValidator: IdTokenValidator
    val featureToggle: FeatureToggle

    val enablementPlatformRepository: EnablementPlatformRepository
    val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase

    /**
     * The qualifier picks the IO dispatcher binding, keeping it apart from any other
     * CoroutineDispatcher in the graph.
     */
    @IoDispatcher
    val ioDispatcher: CoroutineDispatcher
    val analyticsEventTracker: AnalyticsEventTracker

    val imageLoader: ImageLoader
    val resources: ResourcesProvider
    val bottomNavigationManager: BottomNavigationManager
    val permissionRequester: PermissionRequester
    val networkStatusProvider: NetworkStatusProvider
    /**
     * The profile feature reaches screens owned elsewhere only through these factories, so the app
     * decides how each one is built.
     */
    val externalScreens: ExternalScreens

    /**
     * Each method returns a SupportAppScreen that the profile feature hands to its router for
     * navigation.
     */
    interface ExternalScreens {

        /**
         * Opens the solutions screen for the given url.
         */
        fun solutionsFragment(url: String): SupportAppScreen

        /**
         * Callers with no subscription scope can omit subscriptionScopeId and get the default
         * value.
         */
        fun sosLauncher(action: SosLauncherAction, subscriptionScopeId: String = ""): SupportAppScreen

        fun locationSettings(locationId: String): SupportAppScreen

        fun checkoutScreen(offerId: String): SupportAppScreen

        fun mtsHelpScreen(): SupportAppScreen

        fun developerOptionsScreen(): SupportAppScreen

        /**
         * The camera subscription screen takes a single args object rather than separate
         * parameters.
         */
        fun cameraSubscription(args: CameraSubscriptionArgs): SupportAppScreen

        fun home(): SupportAppScreen
    }
}
