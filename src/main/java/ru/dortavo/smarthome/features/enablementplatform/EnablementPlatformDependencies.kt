/*
 * Lists everything the enablement platform feature takes from the host app. This covers routing,
 * JSON and HTTP clients, auth and account lookup, device data, config and feature toggles,
 * resources, toasts, logging, preferences and two database DAOs. The holder passes an
 * implementation into the Dagger builder, so each property here can be injected into the feature's
 * graph.
 */
package ru.dortavo.smarthome.features.enablementplatform

import com.google.gson.Gson

import retrofit2.Retrofit

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Every member is an abstract property or nested interface, so the host must supply each of them
 * before the feature's component can be built.
 */
interface EnablementPlatformDependencies {

    val router: Router
    val externalScreens: ExternalScreens

    val gson: Gson

    val idTokenValidator: IdTokenValidator
    val authenticationRepository: AuthenticationRepository

    val currentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase

    val devicesRepository: DevicesRepository

    val appConfig: AppConfig
    val featureToggle: FeatureToggle
    val resourcesProvider: ResourcesProvider
    val toastEventsHolder: ToastEventsHolder

    val logsManager: LogsManager

    /**
     * The feature gets the host's configured Retrofit instance rather than building its own.
     */
    val retrofit: Retrofit

    val featuresPreferencesStore: FeaturesPreferencesStore

    /**
     * Both DAOs come from the host's core database package, so the feature reads and writes those
     * tables through the host.
     */
    val subscriptionsDao: SubscriptionsDao
    val sosSubscriptionDao: SosSubscriptionDao

    /**
     * Lets the feature open start, terms and PDF screens that it does not define itself, returned
     * in the same SupportAppScreen form the router takes.
     */
    interface ExternalScreens {
        fun startScreen(): SupportAppScreen
        fun termsScreen(): SupportAppScreen
        /**
         * The URL of the document to show is passed through to whichever screen the host returns.
         */
        fun pdfScreen(url: String): SupportAppScreen
    }
}
