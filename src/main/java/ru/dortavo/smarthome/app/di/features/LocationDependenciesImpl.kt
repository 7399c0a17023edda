/*
 * Builds the LocationDependencies that the location feature needs, mostly by passing injected
 * objects straight through as interface properties. Navigation out of the feature goes through
 * externalScreens. It turns each request into a Cicerone SupportAppScreen, either built locally
 * from LocationScreens or obtained from the rooms, entity-name, scripts or profile feature APIs.
 * Those APIs arrive as Providers and are resolved only when a screen or value is requested.
 * GlideApi is the exception: it is resolved during construction.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.database.AppDatabase
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao
import ru.dortavo.smarthome.core.database.location.LocationDao
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.location.screens.LocationScreens
import ru.dortavo.smarthome.features.profile.ProfileApi
import ru.dortavo.smarthome.features.rooms.RoomsApi
import ru.dortavo.smarthome.features.scripts.ScriptsApi
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The parameters without val (roomsApi and glideApi) are not kept as properties. Only the
 * externalScreens object and the imageLoader initializer capture them.
 */
class LocationDependenciesImpl @Inject constructor(
    override val context: Context,
    override val database: AppDatabase,
    override val retrofit: Retrofit,
    override val router: Router,
    override val resources: ResourcesProvider,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val suggestionsRepository: SuggestionsRepository,
    override val enablementPlatformRepository: EnablementPlatformRepository,
    override val bottomNavigationManager: BottomNavigationManager,
    override val permissionTracker: PermissionTracker,
    roomsApi: Provider<RoomsApi>,
    private val entityNameApi: Provider<EntityNameApi>,
    private val scriptsApi: Provider<ScriptsApi>,
    override val onboardingRepository: OnboardingRepository,
    override val featureToggle: FeatureToggle,
    glideApi: Provider<GlideApi>,
    override val logsManager: LogsManager,
    override val locationDao: LocationDao,
    override val roomDao: RoomDao,
    override val favouriteScriptDao: FavouriteScriptDao,
    override val deviceDao: DeviceDao,
    private val profileApi: Provider<ProfileApi>,
) : LocationDependencies {

    /**
     * Created once per instance. Each method calls get() on its Provider when it is invoked, so no
     * feature API is requested until the matching screen is asked for.
     */
    override val externalScreens = object : LocationDependencies.ExternalScreens {

        override fun locationRooms(locationId: String): SupportAppScreen =
            roomsApi.get().roomsScreen(locationId = locationId)

        override fun guests(locationId: String): SupportAppScreen =
            LocationScreens.Guests(locationId)

        // Unlike guests, this always passes a fixed true as the first GuestsOnboarding argument,
        // and callers cannot change it.
        override fun guestsOnboarding(locationId: String): SupportAppScreen =
            LocationScreens.GuestsOnboarding(true, locationId)

        override fun createLocationName(): SupportAppScreen =
            entityNameApi.get().createLocation()

        override fun editLocationName(locationId: String): SupportAppScreen =
            entityNameApi.get().editLocation(locationId)

        override fun noProperDeviceScreen(scriptName: String): SupportAppScreen =
            scriptsApi.get().noProperDeviceScreen(scriptName)

        override fun inOutHomeScriptSettingsScreen(type: ScriptType): SupportAppScreen =
            scriptsApi.get().inOutHomeScriptSetup(type)

        override fun subscriptions(): SupportAppScreen =
            profileApi.get().subscriptions()

        // No device id is available from this module, so it is always passed as null.
        override fun manageSubscriptions(subscriptionScopeId: String): SupportAppScreen =
            profileApi.get().manageSubscriptions(subscriptionScopeId = subscriptionScopeId, deviceId = null)
    }

    /**
     * This is resolved eagerly: glideApi.get() runs while this object is being constructed, and
     * the resulting loader is kept for the life of the instance.
     */
    override val imageLoader: ImageLoader = glideApi.get().imageLoader

    /**
     * This is a getter rather than a stored value. Every read calls scriptsApi.get() again and
     * returns its securityRepository, and nothing is cached here.
     */
    override val scriptsRepository: ScriptsRepository
        get() = scriptsApi.get().securityRepository
}
