/*
 * Gives the enablement platform feature the dependencies it declares. Most values come straight
 * from the injection graph and are exposed unchanged. The device, auth, PDF and solutions feature
 * APIs are held as Providers, and get() is called only inside getters and screen factories, so
 * those APIs are resolved when a screen or repository is first requested, not when this class is
 * built.
 */
package ru.dortavo.smarthome.app.di.features

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies
import ru.dortavo.smarthome.features.pdf.api.PdfApi
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.terrakok.cicerone.android.support.SupportAppScreen

class EnablementPlatformDependenciesImpl @Inject constructor(
    override val retrofit: Retrofit,
    override val logsManager: LogsManager,
    override val resourcesProvider: ResourcesProvider,
    override val router: Router,
    override val gson: Gson,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    private val devicesApi: Provider<DevicesApi>,
    private val authApi: Provider<AuthApi>,
    private val pdfApi: Provider<PdfApi>,
    override val subscriptionsDao: SubscriptionsDao,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val sosSubscriptionDao: SosSubscriptionDao,
    override val toastEventsHolder: ToastEventsHolder,
    private val solutionsApi: Provider<SolutionsApi>,
) : EnablementPlatformDependencies {

    /**
     * The object is built once with the class, but each method calls Provider.get() when it is
     * invoked, so building it does not resolve any feature API.
     */
    override val externalScreens: EnablementPlatformDependencies.ExternalScreens =
        object : EnablementPlatformDependencies.ExternalScreens {
            override fun startScreen(): SupportAppScreen = authApi.get().startScreen
            // The URL is passed to the PDF viewer unchanged; it is not checked here.
            override fun pdfScreen(url: String): SupportAppScreen =
                pdfApi.get().pdfViewer(url)
            // Opens the solutions screen with the fixed terms address, and asks it to show a close
            // button.
            override fun termsScreen(): SupportAppScreen = solutionsApi.get().solutions(
                TERMS_URL,
                isNeedShowCloseButton = true,
            )
        }

    /**
     * This is a getter rather than a stored value, so every read goes through devicesApi.get();
     * whether callers get the same repository back depends on how DevicesApi is scoped.
     */
    override val devicesRepository: DevicesRepository
        get() = devicesApi.get().devicesRepository

    override val currentAccountMsisdnWithCountryCodeUseCase
        get() = authApi.get().currentAccountMsisdnWithCountryCodeUseCase

    /**
     * The types of these two properties are inferred from the AuthApi members, so changing those
     * members' return types also changes these, and they must still match the interface.
     */
    override val idTokenValidator get() = authApi.get().idTokenValidator
    override val authenticationRepository get() = authApi.get().authenticationRepository

    private companion object {
        /**
         * The terms address is fixed here, not read from AppConfig.
         */
        private const val TERMS_URL = "https://static.provider.example/images/user_agreement_sh.html"
    }
}
