/*
 * Connects the feature modules to the Dagger graph. For most features, a @Binds method maps the
 * feature's Dependencies interface to an Impl class in this package. Each feature's Api is then
 * exposed in two ways: the holder object itself, typed as ApiProvider, and the value that holder's
 * get() returns. The banners carousel and Glide features get no @Binds; their Dependencies objects
 * are built by hand in the companion from services injected elsewhere in the graph. Where one
 * feature needs another's Api, the code asks for a javax.inject Provider, so that Api is fetched
 * only when get() is called on it.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

import ru.dortavo.smarthome.app.di.core.GlideDependenciesImpl
import ru.dortavo.smarthome.app.glide.GlideComponentHolder
import ru.dortavo.smarthome.app.glide.GlideDependencies
import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselApi
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselComponentHolder
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.contract.ApiProvider
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsDependencies
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.entityname.EntityNameApiHolder
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies
import ru.dortavo.smarthome.features.help.HelpApi
import ru.dortavo.smarthome.features.help.HelpComponentHolder
import ru.dortavo.smarthome.features.help.HelpDependencies
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.home.HomeComponentHolder
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.LocationApiHolder
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.notifications.NotificationsApi
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder
import ru.dortavo.smarthome.features.notifications.NotificationsDependencies
import ru.dortavo.smarthome.features.pdf.PdfComponentHolder
import ru.dortavo.smarthome.features.pdf.PdfDependencies
import ru.dortavo.smarthome.features.pdf.api.PdfApi
import ru.dortavo.smarthome.features.polls.PollsApi
import ru.dortavo.smarthome.features.polls.PollsApiHolder
import ru.dortavo.smarthome.features.polls.PollsDependencies
import ru.dortavo.smarthome.features.profile.ProfileApi
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.PushApiHolder
import ru.dortavo.smarthome.features.push.PushDependencies
import ru.dortavo.smarthome.features.rooms.RoomsApi
import ru.dortavo.smarthome.features.rooms.RoomsComponentHolder
import ru.dortavo.smarthome.features.rooms.RoomsDependencies
import ru.dortavo.smarthome.features.scripts.ScriptsApi
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies
import ru.dortavo.smarthome.features.security.SecuritySettingsApi
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.solutions.SolutionsComponentHolder
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies
import ru.dortavo.smarthome.features.sos.SosApi
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.update.UpdateAppApi
import ru.dortavo.smarthome.features.update.UpdateAppApiHolder
import ru.dortavo.smarthome.features.update.UpdateAppDependencies

/**
 * Dagger module: feature dependency bindings and API providers.
 */
@Module
interface FeaturesGeneratedModule {
    @Binds fun scriptsDependencies(impl: ScriptsDependenciesImpl): ScriptsDependencies
    @Binds fun entityNameDependencies(impl: EntityNameDependenciesImpl): EntityNameDependencies
    @Binds fun cameraDependencies(impl: CameraDependenciesImpl): CameraDependencies
    @Binds fun profileDependencies(impl: ProfileDependenciesImpl): ProfileDependencies
    @Binds fun enablementPlatformDependencies(impl: EnablementPlatformDependenciesImpl): EnablementPlatformDependencies
    @Binds fun homeDependencies(impl: HomeDependenciesImpl): HomeDependencies
    @Binds fun notificationsDependencies(impl: NotificationsDependenciesImpl): NotificationsDependencies
    @Binds fun solutionsDependencies(impl: SolutionsDependenciesImpl): SolutionsDependencies
    @Binds fun roomsDependencies(impl: RoomsDependenciesImpl): RoomsDependencies
    @Binds fun developerOptionsDependencies(impl: DeveloperOptionsDependenciesImpl): DeveloperOptionsDependencies
    /**
     * The auth feature depends on values the app supplies through AuthDependenciesImpl. It also
     * serves as a source for other features: HelpDependenciesImpl reads its authentication
     * repository and token validator through AuthApi.
     */
    @Binds fun authDependencies(impl: AuthDependenciesImpl): AuthDependencies
    @Binds fun sosDependencies(impl: SosDependenciesImpl): SosDependencies
    @Binds fun securitySettingsDependencies(impl: SecuritySettingsDependenciesImpl): SecuritySettingsDependencies
    @Binds fun updateAppDependencies(impl: UpdateAppDependenciesImpl): UpdateAppDependencies
    @Binds fun pushDependencies(impl: PushDependenciesImpl): PushDependencies
    @Binds fun devicesDependencies(impl: DevicesDependenciesImpl): DevicesDependencies
    /**
     * Pdf is the only feature here whose Api type, PdfApi, comes from a separate api subpackage;
     * its holder and Dependencies sit at the feature's root package.
     */
    @Binds fun pdfDependencies(impl: PdfDependenciesImpl): PdfDependencies
    @Binds fun helpDependencies(impl: HelpDependenciesImpl): HelpDependencies
    @Binds fun locationDependencies(impl: LocationDependenciesImpl): LocationDependencies
    @Binds fun pollsDependencies(impl: PollsDependenciesImpl): PollsDependencies

    companion object {
        /**
         * The holder is a Kotlin object, returned as-is. Nothing is built when this is injected,
         * so a consumer that stores the ApiProvider can call get() later, when it actually needs
         * the Api.
         */
        @Provides fun scriptsApiProvider(): ApiProvider<ScriptsApi> = ScriptsComponentHolder
        /**
         * This method is unscoped, so get() runs on the holder each time a ScriptsApi is injected.
         * Whether repeated calls return the same instance is up to the holder, not to this module.
         * The same pair of methods (one returning the holder, one calling get()) is repeated for
         * every feature below.
         */
        @Provides fun scriptsApi(): ScriptsApi = ScriptsComponentHolder.get()
        @Provides fun entityNameApiProvider(): ApiProvider<EntityNameApi> = EntityNameApiHolder
        @Provides fun entityNameApi(): EntityNameApi = EntityNameApiHolder.get()
        @Provides fun cameraApiProvider(): ApiProvider<CameraApi> = CameraComponentHolder
        @Provides fun cameraApi(): CameraApi = CameraComponentHolder.get()
        @Provides fun profileApiProvider(): ApiProvider<ProfileApi> = ProfileComponentHolder
        @Provides fun profileApi(): ProfileApi = ProfileComponentHolder.get()
        @Provides fun enablementPlatformApiProvider(): ApiProvider<EnablementPlatformApi> = EnablementPlatformComponentHolder
        @Provides fun enablementPlatformApi(): EnablementPlatformApi = EnablementPlatformComponentHolder.get()
        @Provides fun homeApiProvider(): ApiProvider<HomeApi> = HomeComponentHolder
        @Provides fun homeApi(): HomeApi = HomeComponentHolder.get()
        @Provides fun notificationsApiProvider(): ApiProvider<NotificationsApi> = NotificationsComponentHolder
        @Provides fun notificationsApi(): NotificationsApi = NotificationsComponentHolder.get()
        @Provides fun developerOptionsApiProvider(): ApiProvider<DeveloperOptionsApi> = DeveloperOptionsComponentHolder
        @Provides fun developerOptionsApi(): DeveloperOptionsApi = DeveloperOptionsComponentHolder.get()
        @Provides fun solutionsApiProvider(): ApiProvider<SolutionsApi> = SolutionsComponentHolder
        @Provides fun solutionsApi(): SolutionsApi = SolutionsComponentHolder.get()
        /**
         * Auth, entity name, location, push, polls and update use holders named ApiHolder rather
         * than ComponentHolder. This module treats both kinds the same way: as an ApiProvider plus
         * a get() call.
         */
        @Provides fun authApiProvider(): ApiProvider<AuthApi> = AuthApiHolder
        @Provides fun authApi(): AuthApi = AuthApiHolder.get()
        @Provides fun sosApiProvider(): ApiProvider<SosApi> = SosComponentHolder
        @Provides fun sosApi(): SosApi = SosComponentHolder.get()
        @Provides fun roomsApiProvider(): ApiProvider<RoomsApi> = RoomsComponentHolder
        @Provides fun roomsApi(): RoomsApi = RoomsComponentHolder.get()
        @Provides fun devicesApiProvider(): ApiProvider<DevicesApi> = DevicesComponentHolder
        @Provides fun devicesApi(): DevicesApi = DevicesComponentHolder.get()
        @Provides fun pdfApiProvider(): ApiProvider<PdfApi> = PdfComponentHolder
        @Provides fun pdfApi(): PdfApi = PdfComponentHolder.get()
        @Provides fun locationApiProvider(): ApiProvider<LocationApi> = LocationApiHolder
        @Provides fun locationApi(): LocationApi = LocationApiHolder.get()
        @Provides fun securitySettingsApiProvider(): ApiProvider<SecuritySettingsApi> = SecuritySettingsComponentHolder
        @Provides fun securitySettingsApi(): SecuritySettingsApi = SecuritySettingsComponentHolder.get()
        @Provides fun helpApiProvider(): ApiProvider<HelpApi> = HelpComponentHolder
        @Provides fun helpApi(): HelpApi = HelpComponentHolder.get()
        @Provides fun pushApiProvider(): ApiProvider<PushApi> = PushApiHolder
        @Provides fun pushApi(): PushApi = PushApiHolder.get()
        @Provides fun pollsApiProvider(): ApiProvider<PollsApi> = PollsApiHolder
        @Provides fun pollsApi(): PollsApi = PollsApiHolder.get()
        @Provides fun updateAppApiProvider(): ApiProvider<UpdateAppApi> = UpdateAppApiHolder
        @Provides fun updateAppApi(): UpdateAppApi = UpdateAppApiHolder.get()
        @Provides fun bannersCarouselDependencies(
            appConfig: AppConfig,
            retrofit: Retrofit,
            resourcesProvider: ResourcesProvider,
            logsManager: LogsManager,
            router: Router,
            copyToClipboardHandler: CopyToClipboardHandler,
            bannersDao: BannersDao,
            analyticsEventTracker: AnalyticsEventTracker,
            glideApi: Provider<GlideApi>,
            sosApi: Provider<SosApi>,
        ): BannersCarouselDependencies = BannersCarouselDependenciesImpl(
            appConfig,
            retrofit,
            resourcesProvider,
            logsManager,
            router,
            copyToClipboardHandler,
            bannersDao,
            analyticsEventTracker,
            glideApi,
            sosApi,
        )
        /**
         * The banners carousel Api is exposed through the same holder-plus-get() pair as the other
         * features.
         */
        @Provides fun bannersCarouselApiProvider(): ApiProvider<BannersCarouselApi> = BannersCarouselComponentHolder
        @Provides fun bannersCarouselApi(): BannersCarouselApi = BannersCarouselComponentHolder.get()
        /**
         * Glide's Dependencies object is built from a Context, a CoroutineScope and an AppConfig.
         * All three must be bound elsewhere in the component, or Dagger fails at compile time with
         * a missing binding.
         */
        @Provides fun glideDependencies(context: Context, scope: CoroutineScope, appConfig: AppConfig): GlideDependencies =
            GlideDependenciesImpl(context, scope, appConfig)
        /**
         * GlideComponentHolder lives in the app's own glide package rather than under features,
         * yet it is exposed in the same two ways.
         */
        @Provides fun glideApiProvider(): ApiProvider<GlideApi> = GlideComponentHolder
        /**
         * The banners carousel factory above reaches this method only through Provider<GlideApi>,
         * so GlideComponentHolder.get() runs only when that provider is used.
         */
        @Provides fun glideApi(): GlideApi = GlideComponentHolder.get()
    }
}
