/*
 * Lists everything the SOS feature needs from the host app. SosComponentHolder.create passes this
 * to the Dagger component builder, so every member is available for injection in the feature. The
 * nested ExternalScreens interface lets the feature open screens owned by other features without
 * depending on them.
 */
package ru.dortavo.smarthome.features.sos

import android.content.Context

import androidx.work.WorkManager

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface SosDependencies {

    /**
     * A coroutine scope supplied by the host, so any work the feature launches on it lives as long
     * as the host keeps that scope.
     */
    val dataScope: CoroutineScope

    val context: Context

    val workManager: WorkManager

    val router: Router

    val logsManager: LogsManager

    val analyticsEventTracker: AnalyticsEventTracker

    val featureToggle: FeatureToggle

    val authenticationRepository: AuthenticationRepository

    val devicesRepository: DevicesRepository

    val externalScreens: ExternalScreens

    val enablementPlatformRepository: EnablementPlatformRepository

    /**
     * The type comes from the feature's own domain package, yet the host provides the instance.
     */
    val sosSdkSettingsRepository: SosSdkSettingsRepository

    val onboardingRepository: OnboardingRepository

    val featuresPreferencesStore: FeaturesPreferencesStore

    val locationsRepository: LocationsRepository

    val appConfig: AppConfig

    val resourcesProvider: ResourcesProvider

    val currentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase

    /**
     * Each method returns a SupportAppScreen that the feature can pass to its router. The host
     * decides which screen is actually built.
     */
    interface ExternalScreens {

        fun startScreen(): SupportAppScreen

        /**
         * Takes a subscriptionScopeId, the same name as the parameter of SosApi.sosLauncher.
         */
        fun manageSubscriptions(subscriptionScopeId: String): SupportAppScreen

        fun checkoutScreen(offerId: String, navigateHomeOnResult: Boolean): SupportAppScreen

        /**
         * Its url and isNeedZoom parameters match fields of SolutionsScreens.SolutionsScreen.Args
         * in this document, so the host can map them straight across.
         */
        fun solutionsFragment(url: String, isNeedZoom: Boolean): SupportAppScreen

        fun createLocationName(): SupportAppScreen
    }
}
