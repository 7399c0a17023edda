/*
 * Builds the set of dependencies the home feature asks for through HomeDependencies, partly from
 * values injected directly and partly from other features' APIs. Those APIs arrive as Provider
 * instances, and most members call get() when they are read, so a feature's API is resolved only
 * when something that needs it is used. Screen factories are grouped in externalScreens and widget
 * holders in widgets. Both groups delegate to the same providers as the top-level members.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselApi
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolder
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.notifications.NotificationsApi
import ru.dortavo.smarthome.features.rooms.RoomsApi
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.scripts.ScriptsApi
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder
import ru.dortavo.smarthome.features.security.SecuritySettingsApi
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolder
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.sos.SosApi
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Values the home feature takes as they are come in as override val constructor properties.
 * Feature APIs are kept as Provider fields. solutionsApi is a plain constructor parameter, not a
 * property, and it stays reachable only because the externalScreens object captures it.
 */
@Suppress("LongParameterList")
class HomeDependenciesImpl @Inject constructor(
    override val router: Router,
    override val retrofit: Retrofit,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val resources: ResourcesProvider,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val guestsRepository: GuestsRepository,
    override val featureToggle: FeatureToggle,
    @param:IoDispatcher override val ioDispatcher: CoroutineDispatcher,
    private val securityApi: Provider<SecuritySettingsApi>,
    private val cameraApi: Provider<CameraApi>,
    private val roomsApi: Provider<RoomsApi>,
    private val notificationsApi: Provider<NotificationsApi>,
    private val devicesApi: Provider<DevicesApi>,
    private val locationApi: Provider<LocationApi>,
    private val entityNameApi: Provider<EntityNameApi>,
    private val scriptsApi: Provider<ScriptsApi>,
    override val onboardingRepository: OnboardingRepository,
    override val logsManager: LogsManager,
    private val sosApi: Provider<SosApi>,
    private val bannersCarouselApi: Provider<BannersCarouselApi>,
    solutionsApi: Provider<SolutionsApi>,
) : HomeDependencies {
    /**
     * This is a getter with no backing field, so every read calls cameraApi.get() again and
     * returns whatever holder that API gives back at that moment.
     */
    override val camerasHolder: CamerasHolder get() = cameraApi.get().getCamerasHolder()
    override val inOutHomeWidgetHolder: InOutHomeWidgetHolder get() = scriptsApi.get().inOutHomeWidgetHolder
    override val sosProgressWidgetHolder: SosProgressWidgetHolder get() = sosApi.get().sosProgressWidgetHolder
    override val sosScreenResolver: SosScreenResolver get() = sosApi.get().sosScreenResolver
    override val locationsRepository: LocationsRepository get() = locationApi.get().locationsRepository
    /**
     * Like the other getters here, this is resolved through locationApi.get() on each read and is
     * never cached in this class.
     */
    override val syncCurrentLocationUseCase: SyncCurrentLocationUseCase get() =
        locationApi.get().syncCurrentLocationUseCase
    /**
     * This is a function rather than a property, and every call goes to the camera API for the use
     * case again.
     */
    override fun isFaceRecognitionAvailableUseCase(): IsFaceRecognitionAvailableUseCase =
        cameraApi.get().isFaceRecognitionAvailableUseCase()
    override val getSosScreenUseCase: GetSosScreenUseCase get() = sosApi.get().getSosScreenUseCase
    /**
     * The object itself is created once, while this class is constructed. Most of its members are
     * still getters or functions that resolve their API on each use.
     */
    override val externalScreens = object : HomeDependencies.ExternalScreens {
        // This is the only member with no getter. Its value is computed when externalScreens is
        // initialised, so sosApi.get() already runs while HomeDependenciesImpl is being built,
        // unlike every other provider here.
        override val sosPresale = sosApi.get().sosPresale

        // notifications() is called on each read, so every access can give a new screen object.
        override val notifications: SupportAppScreen get() = notificationsApi.get().notifications()

        override val chooseDeviceCategoryScreen: SupportAppScreen get() =
            devicesApi.get().chooseDeviceCategoryScreen

        override val chooseLocation: SupportAppScreen get() = locationApi.get().chooseLocation

        override val createLocation: SupportAppScreen get() = entityNameApi.get().createLocation()

        // Opens the main flow with the Solutions tab selected and does not go through
        // solutionsApi.
        override fun solutionsTab(url: String): SupportAppScreen =
            AppScreens.MainFlow(NavigationBarItem.Solutions(url))

        // The return type comes from SolutionsApi.solutions. Both arguments are passed through
        // unchanged.
        override fun solutionsLanding(url: String, isNeedCloseButton: Boolean) =
            solutionsApi.get().solutions(url, isNeedCloseButton)

        // This forwards isPartner to the devices API unchanged.
        override fun partnerAccountIntegrationFlow(isPartner: Boolean) =
            devicesApi.get().partnerAccountIntegrationFlow(isPartner)

        // The location id is passed straight to the entity-name API, and this object does no
        // checking on it.
        override fun createRoom(locationId: String) =
            entityNameApi.get().createRoom(locationId)
        // This forwards locationId unchanged to the location API's guests screen.
        override fun guests(locationId: String) =
            locationApi.get().guests(locationId)
        // This forwards locationId unchanged to the location API's guests onboarding screen.
        override fun guestsOnboarding(locationId: String) =
            locationApi.get().guestsOnboarding(locationId)

        // cameraId may be null and is forwarded as is, together with the public id and type, to
        // the camera API.
        override fun faceRecognitionOnboarding(
            cameraPublicId: String,
            cameraId: Int?,
            cameraType: CameraType,
        ) = cameraApi.get().faceRecognitionOnboarding(cameraPublicId, cameraId, cameraType)

        // This delegates to applyDeviceLocationScreen on the devices API, whose name differs from
        // this member's.
        override fun noLocationDevicesScreen() = devicesApi.get().applyDeviceLocationScreen()
    }

    /**
     * The widget holders are exposed as functions, so each call fetches the holder again from its
     * feature API.
     */
    override val widgets = object : HomeDependencies.Widgets {
        override fun securityWidgetHolder(): SecurityWidgetContentHolder =
            securityApi.get().securityWidgetContentHolder
        override fun bannersCarouselHolder(): BannersCarouselContentHolder =
            bannersCarouselApi.get().bannersCarouselContentHolder
    }

    /**
     * This is read through roomsApi.get() on every access.
     */
    override val roomsRepository: RoomsRepository get() = roomsApi.get().roomsRepository

    /**
     * This is read through devicesApi.get() on every access, like the screen members that use the
     * same provider.
     */
    override val devicesRepository: DevicesRepository get() = devicesApi.get().devicesRepository
}
