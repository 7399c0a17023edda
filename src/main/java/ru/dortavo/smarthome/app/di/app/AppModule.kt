/*
 * Supplies application-wide Dagger bindings built around the single Context passed to the
 * constructor. These include resource and image helpers, event holders for snackbars and toasts,
 * the AppsFlyer wrapper, the theme holder, camera helpers and an app restart action. Most
 * providers are @Singleton, so one instance serves the whole graph, while the unscoped ones run on
 * each injection. The nested AppModuleBinds interface carries the @Binds method, because @Binds
 * needs an abstract method and this module is a class holding state.
 */
package ru.dortavo.smarthome.app.di.app

import android.content.Context
import android.content.Intent
import android.os.Build
import com.appsflyer.AppsFlyerLib
import com.jakewharton.processphoenix.ProcessPhoenix
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.initialize.AppsFlyerManager
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandlerImpl
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.resources.ResourcesProviderImpl
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl
import ru.dortavo.smarthome.core.ui.theme.ThemeChanger
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.ui.theme.ThemeHolderImpl
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolderImpl
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase
import ru.dortavo.smarthome.core.utils.android.ImageSaver
import ru.dortavo.smarthome.core.utils.android.environment.BuildVersionSdk
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver

@Suppress("TooManyFunctions")
@Module(includes = [
    AppModule.AppModuleBinds::class
])
class AppModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideResources(context: Context): ResourcesProvider = ResourcesProviderImpl(context)

    @Provides
    @Singleton
    fun provideImageSaver(context: Context): ImageSaver = ImageSaver(context)

    @Provides
    @Singleton
    fun provideBottomNavigationManager(): BottomNavigationManager = BottomNavigationManager()

    @Provides
    @Singleton
    fun snackbarHolder(): SnackbarEventsHolder = SnackbarEventsHolderImpl()

    /**
     * Exposes the same singleton holder under its emitter type. Events emitted through
     * SnackbarEventsEmitter therefore land in the object read as SnackbarEventsHolder.
     */
    @Provides
    @Singleton
    fun snackbarEmitter(holder: SnackbarEventsHolder): SnackbarEventsEmitter = holder

    @Provides
    @Singleton
    fun toastHolder(): ToastEventsHolder = ToastEventsHolderImpl()

    /**
     * Same pattern as the snackbar pair: one holder instance serves both the holder and emitter
     * types.
     */
    @Provides
    @Singleton
    fun toastEmitter(holder: ToastEventsHolder): ToastEventsEmitter = holder

    @Provides
    fun initInfoHelper(helper: InitInfoHelper): InitInfoProvider {
        return helper
    }

    @Provides
    @Singleton
    fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()

    @Provides
    @Singleton
    fun provideAppsFlyerManager(
        appsFlyer: AppsFlyerLib,
        helper: InitInfoHelper,
        appConfig: AppConfig,
    ): AppsFlyerManager {
        // Receives the singleton AppsFlyerLib from provideAppsFlyer, so the manager and any direct
        // injectors use the same library instance.
        return AppsFlyerManager(
            appsFlyer,
            helper,
            appConfig,
        )
    }

    @Provides
    @BuildVersionSdk
    fun provideBuildVersionSdk(): Int = Build.VERSION.SDK_INT

    @Provides
    @Singleton
    fun themeHolder(themeChangerImpl: ThemeChanger): ThemeHolder = ThemeHolderImpl(themeChangerImpl)

    @Provides
    fun videoClipDownloader(cameraApi: CameraApi): VideoClipDownloader = cameraApi.getVideoClipDownloader()

    @Provides
    fun clipDownloadCompleteReceiver(cameraApi: CameraApi): ClipDownloadCompleteReceiver = cameraApi.getClipDownloadCompleteReceiver()

    @Provides
    @Singleton
    fun restartAppUseCase(context: Context): RestartAppUseCase = object: RestartAppUseCase {
        override fun invoke() {
            // ProcessPhoenix restarts the app process and opens AppActivity with this intent. All
            // in-memory state, including this graph, is then rebuilt.
            ProcessPhoenix.triggerRebirth(context, Intent(context, AppActivity::class.java))
        }
    }

    // region @Binds

    @Module
    interface AppModuleBinds {
        @Binds
        fun copyToClipboardHandler(copyToClipboardHandlerImpl: CopyToClipboardHandlerImpl): CopyToClipboardHandler
    }

    // endregion
}
