/*
 * Root Dagger graph of the application, @Singleton-scoped and assembled from the listed modules.
 * It injects SmartHomeApp and creates the activity-level subcomponent. It also exposes
 * initializers, the navigation pair and the log manager, so code that is not injected can fetch
 * them from the component directly.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Component
import javax.inject.Singleton
import ru.dortavo.smarthome.app.SmartHomeApp
import ru.dortavo.smarthome.app.di.activity.ActivityComponent
import ru.dortavo.smarthome.app.di.activity.RouteModule
import ru.dortavo.smarthome.app.di.app.preferences.PreferencesModule
import ru.dortavo.smarthome.app.di.features.ApiDependenciesInitializer
import ru.dortavo.smarthome.app.di.features.FeaturesGeneratedModule
import ru.dortavo.smarthome.app.initialize.ProfileSdkInitializer
import ru.dortavo.smarthome.core.infra.analytics.MtsAnalyticsInitializer
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerInitializer
import ru.dortavo.smarthome.core.infra.logger.di.LoggerModule
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.terrakok.cicerone.NavigatorHolder

@Singleton
@Component(
    modules = [
        AppModule::class,
        ConfigModule::class,
        NetworkModule::class,
        DataModule::class,
        DatabaseModule::class,
        UseCaseModule::class,
        PreferencesModule::class,
        RouteModule::class,
        WebSsoModule::class,
        WebSocketModule::class,
        RepositoryModule::class,
        PermissionModule::class,
        FeaturesGeneratedModule::class,
        ImageModule::class,
        FirebaseModule::class,
        MtsAnalyticsModule::class,
        DispatchersModule::class,
        LoggerModule::class,
    ]
)
@Suppress("TooManyFunctions")
interface AppComponent {

    fun addActivityComponent(): ActivityComponent

    fun inject(service: SmartHomeApp)

    fun dependenciesInitializer(): ApiDependenciesInitializer

    fun profileSdkInitializer(): ProfileSdkInitializer

    fun mtsAnalyticsInitializer(): MtsAnalyticsInitializer

    /**
     * Both this holder and the Router below come from RouteModule and share one Cicerone. Commands
     * sent through that Router therefore reach the navigator set on this holder.
     */
    fun getNavigatorHolder(): NavigatorHolder

    fun getRouter(): Router

    /**
     * Declared as a property rather than a getter function, but Dagger treats it as a provision
     * method all the same.
     */
    val logsManager: LogsManager
    fun logsManagerInitializer(): LogsManagerInitializer
}
