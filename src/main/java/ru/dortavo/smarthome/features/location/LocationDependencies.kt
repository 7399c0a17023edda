/*
 * Lists everything the location feature needs from the host app, handed to
 * LocationApiHolder.create when the component is built: database access, networking, navigation,
 * logging, analytics, UI helpers and repositories owned by other features. The nested
 * ExternalScreens lets the feature move to screens it does not build itself by asking the host for
 * SupportAppScreen instances.
 */
package ru.dortavo.smarthome.features.location

import android.content.Context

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
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Passed to DaggerLocationComponent through locationDependencies, so the component draws its
 * external inputs from these properties.
 */
interface LocationDependencies {
    val roomDao: RoomDao
    val favouriteScriptDao: FavouriteScriptDao
    val locationDao: LocationDao
    val deviceDao: DeviceDao
    val context: Context
    val retrofit: Retrofit
    val router: Router
    val bottomNavigationManager: BottomNavigationManager
    val logsManager: LogsManager
    val onboardingRepository: OnboardingRepository
    /**
     * The whole AppDatabase is offered alongside the four DAOs above, giving access to more than
     * those four tables.
     */
    val database: AppDatabase
    val suggestionsRepository: SuggestionsRepository
    val enablementPlatformRepository: EnablementPlatformRepository
    val imageLoader: ImageLoader
    val resources: ResourcesProvider
    val externalScreens: ExternalScreens
    val permissionTracker: PermissionTracker
    val scriptsRepository: ScriptsRepository
    val featuresPreferencesStore: FeaturesPreferencesStore
    val featureToggle: FeatureToggle
    val analyticsEventTracker: AnalyticsEventTracker

    /**
     * Screens the host builds for the feature. Most take the id of the item they show, while
     * createLocationName and subscriptions take no argument.
     */
    interface ExternalScreens {

        fun locationRooms(locationId: String): SupportAppScreen

        fun guests(locationId: String): SupportAppScreen

        fun guestsOnboarding(locationId: String): SupportAppScreen

        fun createLocationName(): SupportAppScreen

        fun editLocationName(locationId: String): SupportAppScreen

        /**
         * ScriptType selects which kind of script's settings screen opens.
         */
        fun inOutHomeScriptSettingsScreen(type: ScriptType): SupportAppScreen

        fun noProperDeviceScreen(scriptName: String): SupportAppScreen

        fun manageSubscriptions(subscriptionScopeId: String): SupportAppScreen

        fun subscriptions(): SupportAppScreen
    }
}
