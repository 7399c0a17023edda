/*
 * Wires the camera feature into Dagger: interface bindings map implementations to their domain
 * contracts, and the companion providers build the network stack as one chain. The LANDEDEX_BE
 * OkHttpClient copies the authorized client from AuthApi and adds a response interceptor and a
 * logout authenticator. The LANDEDEX_BE Retrofit wraps that client with the camera Gson, and the
 * REST interfaces and the player's data source factory are built from those two. PerFeature
 * bindings are held once per feature component, and unmarked ones are rebuilt on each injection.
 * The nested HomeWidgetModule picks the widget camera-tracking use case from feature toggles.
 */
package ru.dortavo.smarthome.features.camera.di

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.config.toggle.SMART_HOME_CAMERAS
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.client.RestBasis
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.camera.data.AgreementRepositoryImpl
import ru.dortavo.smarthome.features.camera.data.ArchiveRepositoryImpl
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl
import ru.dortavo.smarthome.features.camera.data.CloudPlayerApiImpl
import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseInterceptor
import ru.dortavo.smarthome.features.camera.data.remote.LogoutAuthenticator
import ru.dortavo.smarthome.features.camera.data.remote.archive.ArchiveEventRemote
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixRepositoryImpl
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CloudPlayerApi
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl
import ru.dortavo.smarthome.features.camera.face.data.remote.typeadapter.ArchiveEventRemoteDeserializer
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCaseImpl
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ArchiveVideoClipDownloader
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiverImpl
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolderImpl
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.DefaultTrackCamerasWidgetUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.GetSmartHomeUpdatedPreview
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.MtsAiTrackCamerasWidgetUseCase
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.GetUpdatedPreview
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNowMillisImpl

/**
 * The include puts FacesModule and HomeWidgetModule in the same component as this module, so their
 * bindings can use the LANDEDEX_BE Retrofit and the qualifier constants declared below, and they
 * share this module's PerFeature scope.
 */
@Module(includes = [FacesModule::class, CameraModule.HomeWidgetModule::class])
internal interface CameraModule {

    /**
     * A Binds method has no body: the implementation's own binding supplies the instance. With
     * PerFeature, Dagger caches the result, so every consumer in the feature component gets the
     * same object.
     */
    @Binds
    @PerFeature
    fun agreementRepository(repository: AgreementRepositoryImpl): AgreementRepository

    @Binds
    @PerFeature
    fun archiveRepository(repository: ArchiveRepositoryImpl): ArchiveRepository

    @Binds
    @PerFeature
    fun bindClipDownloadCompleteReceiver(impl: ClipDownloadCompleteReceiverImpl): ClipDownloadCompleteReceiver

    @Binds
    @PerFeature
    fun camerasRepository(repository: CamerasRepositoryImpl): CamerasRepository

    /**
     * This binding adds no scope, so whether instances are shared depends only on how
     * CloudPlayerApiImpl itself is bound.
     */
    @Binds
    fun cloudPlayerApi(impl: CloudPlayerApiImpl): CloudPlayerApi

    @Binds
    fun getNowMillis(impl: GetNowMillisImpl): GetNowMillis

    /**
     * ZentarixRepositoryImpl backs both ZentarixInitializer and ZentarixRepository. Each scoped
     * Binds keeps its own cache, so the two interfaces get one shared object only if
     * ZentarixRepositoryImpl is itself scoped.
     */
    @Binds
    @PerFeature
    fun zentarixInitializer(impl: ZentarixRepositoryImpl): ZentarixInitializer

    @Binds
    @PerFeature
    fun zentarixRepository(impl: ZentarixRepositoryImpl): ZentarixRepository

    @Binds
    @PerFeature
    fun videoClipDownloader(impl: ArchiveVideoClipDownloader): VideoClipDownloader

    companion object {

        /**
         * These are qualifier strings for Named. The first three are public so FacesModule and
         * other modules can request the same named bindings, and the Gson names are private to
         * CameraModule.
         */
        const val DEFAULT_IMPLEMENTATION = "default"
        const val LANDEDEX_BE = "landedexBackend"
        const val MTS_AI_BACKEND = "mtsAiBackend"
        private const val CAMERA_GSON_NAME = "cameraGson"
        private const val SNAKE_CASE_GSON = "snake_case_gson"

        /**
         * Built directly rather than through Binds. PerFeature makes it a single holder, so every
         * screen that injects it within the feature component sees the same instance.
         */
        @PerFeature
        @Provides
        fun createdCameraHolder() = CreatedCameraHolder()

        /**
         * Player media requests go through the landedex client, so they carry the same
         * interceptor and authenticator as the REST calls. This binding is unscoped, so each
         * injection gets a new factory.
         */
        @Provides
        fun dataSourceFactory(@Named(LANDEDEX_BE) okHttpClient: OkHttpClient): DataSource.Factory =
            OkHttpDataSource.Factory(okHttpClient)

        @PerFeature
        @Named(CAMERA_GSON_NAME)
        @Provides
        fun gson(): Gson {
            // The anonymous TypeToken subclass captures the exact Type. registerTypeAdapter
            // matches only that type, so subclasses of ArchiveEventRemote would still go through
            // Gson's reflective handling.
            val type = object : TypeToken<ArchiveEventRemote>() {}.type
            return GsonBuilder()
                .registerTypeAdapter(type, ArchiveEventRemoteDeserializer())
                .create()
        }

        /**
         * A property named integrationId is read and written as integration_id. serializeNulls
         * writes null properties as explicit JSON nulls instead of dropping them.
         */
        @PerFeature
        @Named(SNAKE_CASE_GSON)
        @Provides
        fun snakeCaseGson(): Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .create()

        /**
         * All LANDEDEX_BE REST interfaces share this Retrofit instance. It is rooted at
         * landedexCameraUrl and parses with the camera Gson that holds the archive event
         * deserializer.
         */
        @PerFeature
        @Named(LANDEDEX_BE)
        @Provides
        fun retrofit(
            @Named(LANDEDEX_BE) okHttpClient: OkHttpClient,
            exceptionHandler: RestExceptionHandler,
            appConfig: AppConfig,
            @Named(CAMERA_GSON_NAME) gson: Gson,
            networkStatusProvider: NetworkStatusProvider
        ): Retrofit {
            return RestBasis.createRetrofit(
                appConfig.landedexCameraUrl,
                okHttpClient,
                exceptionHandler,
                gson,
                networkStatusProvider
            )
        }

        /**
         * newBuilder copies authApi.authorizedClient, so the shared client is left unchanged while
         * this copy gains extra behaviour. OkHttp copies made this way keep the original's
         * connection pool and dispatcher.
         */
        @Named(LANDEDEX_BE)
        @PerFeature
        @Provides
        fun okHttpClient(
            authApi: AuthApi,
            landeDexResponseInterceptor: LandeDexResponseInterceptor,
            appConfig: AppConfig
        ): OkHttpClient {
            // addInterceptor appends after the interceptors already on the authorized client. On
            // the way back, landeDexResponseInterceptor therefore sees each response before those
            // inherited interceptors do.
            val builder = authApi.authorizedClient
                .newBuilder()
                .addInterceptor(landeDexResponseInterceptor)
            if (!appConfig.isSslCheckingEnabled) builder.disableSSLVerification()
            // OkHttp consults the authenticator when a response has status 401, so
            // LogoutAuthenticator handles unauthorized landedex responses. Setting it here
            // replaces any authenticator inherited from the authorized client.
            return builder
                .authenticator(LogoutAuthenticator(authApi))
                .build()
        }

        /**
         * Unscoped, so each injection calls SDKSSOProvider.getRepository() again, and whether that
         * returns the same object is up to the SDK.
         */
        @Provides
        fun identityTokenRepository(): IdentityTokenRepository {
            return SDKSSOProvider.getRepository()
        }

        @PerFeature
        @Provides
        fun timeZoneLocationFormatter(resourcesProvider: ResourcesProvider): TimeZoneLocationFormatter {
            return TimeZoneLocationFormatter(resourcesProvider)
        }

        /**
         * The holder receives the snake-case Gson rather than the camera Gson, so any JSON it
         * handles through that instance uses underscore keys and explicit nulls.
         */
        @PerFeature
        @Provides
        fun zentarixInitializationHolder(
            integrationRepository: IntegrationRepository,
            featuresPreferencesStore: FeaturesPreferencesStore,
            @Named(SNAKE_CASE_GSON) snakeCaseGson: Gson
        ): ZentarixInitializationHolder {
            return ZentarixInitializationHolder(
                integrationRepository = integrationRepository,
                featuresPreferencesStore = featuresPreferencesStore,
                snakeCaseGson = snakeCaseGson
            )
        }

        /**
         * Unlike agreementRest, this has no scope, so each injection creates a new Retrofit proxy.
         * All such proxies still share the one PerFeature Retrofit and its client.
         */
        @Provides
        fun camerasRest(@Named(LANDEDEX_BE) retrofit: Retrofit): CamerasRest {
            return retrofit.create(CamerasRest::class.java)
        }

        @Provides
        @PerFeature
        fun agreementRest(@Named(LANDEDEX_BE) retrofit: Retrofit): AgreementRest {
            return retrofit.create(AgreementRest::class.java)
        }

        /**
         * Takes the unqualified Retrofit, not the LANDEDEX_BE one. These calls therefore use
         * whatever base URL and client that binding carries.
         */
        @PerFeature
        @Provides
        fun deviceRest(retrofit: Retrofit): DeviceRest {
            return retrofit.create(DeviceRest::class.java)
        }
    }

    /**
     * The two Named binds register the candidates, and the companion provider exposes the
     * unqualified TrackCamerasWidgetUseCase that callers inject.
     */
    @Module
    interface HomeWidgetModule {

        /**
         * The qualifiers let both implementations exist as TrackCamerasWidgetUseCase side by side.
         * Without them, Dagger would report a duplicate binding against the unqualified provider
         * below.
         */
        @Binds
        @Named(MTS_AI_BACKEND)
        fun bindMtsAiTrackCamerasWidgetUseCase(useCase: MtsAiTrackCamerasWidgetUseCase): TrackCamerasWidgetUseCase

        @Binds
        @Named(DEFAULT_IMPLEMENTATION)
        fun bindDefaultTrackCamerasWidgetUseCase(useCase: DefaultTrackCamerasWidgetUseCase): TrackCamerasWidgetUseCase

        @Binds
        @PerFeature
        fun bindCameraScreenManager(impl: CameraScreenManagerImpl): CameraScreenManager

        @Binds
        @PerFeature
        fun bindCamerasHolder(impl: CamerasHolderImpl): CamerasHolder

        @Binds
        fun bindGetUpdatedPreview(impl: GetSmartHomeUpdatedPreview): GetUpdatedPreview

        @Binds
        @PerFeature
        fun bindIsFaceRecognitionAvailableUseCase(impl: IsFaceRecognitionAvailableUseCaseImpl): IsFaceRecognitionAvailableUseCase

        companion object {

            // Uses the MTS AI backend when any smart home camera toggle or the Zentarix toggle is on
            @Provides
            fun homeWidgetGetCamerasUseCase(
                @Named(MTS_AI_BACKEND) mtsAiTrackCamerasUseCase: TrackCamerasWidgetUseCase,
                @Named(DEFAULT_IMPLEMENTATION) defaultTrackCamerasUseCase: TrackCamerasWidgetUseCase,
                featureToggle: FeatureToggle
            ): TrackCamerasWidgetUseCase {
                // Both named candidates are built before this runs, whichever one is returned. The
                // provider is unscoped, so the toggles are re-read on every injection.
                // SMART_HOME_CAMERAS is an array, spread so the Zentarix toggle can be added as one
                // more argument.
                return if (featureToggle.anyEnabled(
                        *SMART_HOME_CAMERAS,
                        FeatureToggleType.CAMERA_LEG_ZENTARIX
                    )
                ) {
                    mtsAiTrackCamerasUseCase
                } else {
                    defaultTrackCamerasUseCase
                }
            }
        }
    }
}
