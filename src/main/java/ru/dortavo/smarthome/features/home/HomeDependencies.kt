/*
 * Lists everything the home feature takes from the rest of the app: navigation, Retrofit,
 * resources, repositories for onboarding, rooms, devices, guests and locations, SOS and camera
 * helpers, analytics, preferences and an IO dispatcher. HomeComponent declares it as a Dagger
 * component dependency, so each property and function here becomes a binding that the feature's
 * classes can inject. Two nested interfaces group the widget content holders and the screens of
 * other features that home can navigate to.
 */
package ru.dortavo.smarthome.features.home

import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolder
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface HomeDependencies {

    val router: Router

    /**
     * HomeModule also uses this instance to create the LocationRest service.
     */
    val retrofit: Retrofit

    val resources: ResourcesProvider

    val logsManager: LogsManager

    val featureToggle: FeatureToggle

    val camerasHolder: CamerasHolder

    val inOutHomeWidgetHolder: InOutHomeWidgetHolder

    val onboardingRepository: OnboardingRepository

    val roomsRepository: RoomsRepository

    /**
     * CheckNoLocationDevicesUseCase uses this together with locationsRepository to move a device
     * with no location into the only location.
     */
    val devicesRepository: DevicesRepository

    val guestsRepository: GuestsRepository

    val locationsRepository: LocationsRepository

    val syncCurrentLocationUseCase: SyncCurrentLocationUseCase

    val externalScreens: ExternalScreens

    val sosProgressWidgetHolder: SosProgressWidgetHolder

    val getSosScreenUseCase: GetSosScreenUseCase

    val sosScreenResolver: SosScreenResolver

    val analyticsEventTracker: AnalyticsEventTracker

    val widgets: Widgets

    val featuresPreferencesStore: FeaturesPreferencesStore

    /**
     * The IoDispatcher qualifier becomes part of the binding, so injection points must carry the
     * same qualifier to receive this dispatcher.
     */
    @IoDispatcher
    val ioDispatcher: CoroutineDispatcher

    fun isFaceRecognitionAvailableUseCase(): IsFaceRecognitionAvailableUseCase

    /**
     * Only the Widgets object itself is a binding, so consumers inject Widgets and call these
     * functions to reach each holder.
     */
    interface Widgets {

        fun securityWidgetHolder(): SecurityWidgetContentHolder

        fun bannersCarouselHolder(): BannersCarouselContentHolder
    }

    /**
     * Builds screens that belong to other features. Members that take arguments build a screen for
     * those arguments, while the properties need no input.
     */
    interface ExternalScreens {

        fun createRoom(locationId: String): SupportAppScreen

        val sosPresale: SupportAppScreen

        fun guestsOnboarding(locationId: String): SupportAppScreen

        fun guests(locationId: String): SupportAppScreen

        fun noLocationDevicesScreen(): SupportAppScreen

        /**
         * The isPartner flag is passed through to choose which form of the integration flow is
         * built.
         */
        fun partnerAccountIntegrationFlow(isPartner: Boolean): SupportAppScreen

        val chooseDeviceCategoryScreen: SupportAppScreen

        val notifications: SupportAppScreen

        val createLocation: SupportAppScreen

        val chooseLocation: SupportAppScreen

        /**
         * cameraId may be null, while cameraPublicId and cameraType are always required.
         */
        fun faceRecognitionOnboarding(
            cameraPublicId: String,
            cameraId: Int?,
            cameraType: CameraType,
        ): SupportAppScreen

        fun solutionsTab(url: String): SupportAppScreen

        /**
         * Takes the same url as solutionsTab and adds a flag for whether a close button is shown.
         */
        fun solutionsLanding(url: String, isNeedCloseButton: Boolean): SupportAppScreen
    }
}
